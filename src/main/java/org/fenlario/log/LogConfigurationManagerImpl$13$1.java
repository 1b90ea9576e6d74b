/*
 * Completion for the add-log-configuration task's save call; either outcome fills in the task's
 * event, publishes it on the manager's bus and hands the chain on. success and fail each run a
 * before-advice, then an around-advice holding a closure that calls the matching Aspected method.
 * That method wraps a second around-advice around the Body method, so a Body runs only if both
 * around-advices proceed into their closures.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class LogConfigurationManagerImpl$13$1 extends ReturnValueCompletion<JsonLabelInventory> {
    /**
     * Enclosing task, read only to reach manager.bus when publishing.
     */
    final LogConfigurationManagerImpl$13 task;
    /**
     * Event built by the task with the message id; each Body method sets one field on it and
     * publishes it once.
     */
    private final APIAddLogConfigurationEvent evt;
    private final SyncTaskChain chain;

    LogConfigurationManagerImpl$13$1(LogConfigurationManagerImpl$13 task, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APIAddLogConfigurationEvent evt, SyncTaskChain chain) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
        // The thread-context after-advice runs on the finished object, after every field has been
        // assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // Passes through the thread-context, async-backup and single-call aspects before the body runs.
    @Override
    public void success(JsonLabelInventory inv) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LogConfigurationManagerImpl$13$1$AjcClosure3(new Object[]{this, inv}));
    }

    static final void successAspected(LogConfigurationManagerImpl$13$1 self, JsonLabelInventory inv) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, new LogConfigurationManagerImpl$13$1$AjcClosure1(new Object[]{self, inv}));
    }

    /**
     * The order is inventory, then publish, then chain.next(), so the chain is handed on only
     * after the event carrying the saved inventory has been sent.
     */
    static final void successBody(LogConfigurationManagerImpl$13$1 self, JsonLabelInventory inv) {
        self.evt.setInventory(inv);
        self.task.manager.bus.publish(self.evt);
        self.chain.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LogConfigurationManagerImpl$13$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void failAspected(LogConfigurationManagerImpl$13$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, new LogConfigurationManagerImpl$13$1$AjcClosure5(new Object[]{self, errorCode}));
    }

    /**
     * Same order as successBody, with the error code set instead of an inventory; leaving out
     * next() here would not hand the chain on when a save fails.
     */
    static final void failBody(LogConfigurationManagerImpl$13$1 self, ErrorCode errorCode) {
        self.evt.setError(errorCode);
        self.task.manager.bus.publish(self.evt);
        self.chain.next();
    }
}
