/*
 * Chain task that adds a log server. runBody asks the manager to save the message and leaves
 * publishing the reply and advancing the chain to the completion it passes. run enters via a
 * thread-context before-advice and an async-backup around-advice whose closure calls runAspected.
 * runAspected adds a log-safe around-advice whose closure reaches runBody.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.log.server.APIAddLogServerEvent;
import org.fenlario.log.server.APIAddLogServerMsg;

class LogConfigurationManagerImpl$2 extends ChainTask {
    final LogConfigurationManagerImpl manager;
    private final APIAddLogServerMsg msg;

    LogConfigurationManagerImpl$2(LogConfigurationManagerImpl manager, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APIAddLogServerMsg msg) {
        super(asyncBackup, asyncBackups);
        this.manager = manager;
        this.msg = msg;
        // The finally keeps the mask-words after-advice running even if the thread-context advice
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * For message type X this yields "add-or-delete-log-server-X"; getName returns the same text.
     */
    public String getSyncSignature() {
        return String.format("%s-%s", "add-or-delete-log-server", this.msg.getType());
    }

    // Passes through the thread-context, async-backup and log-safe aspects before the body runs.
    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new LogConfigurationManagerImpl$2$AjcClosure3(new Object[]{this, chain}));
    }

    static final void runAspected(LogConfigurationManagerImpl$2 self, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new LogConfigurationManagerImpl$2$AjcClosure1(new Object[]{self, chain}));
    }

    public String getName() {
        return getSyncSignature();
    }

    /**
     * The event carries the message id. The message doubles as the completion's AsyncBackup and
     * the chain is its one extra backup.
     */
    static final void runBody(LogConfigurationManagerImpl$2 self, SyncTaskChain chain) {
        APIAddLogServerEvent evt = new APIAddLogServerEvent(self.msg.getId());
        self.manager.save(self.msg, new LogConfigurationManagerImpl$2$1(self, self.msg, new AsyncBackup[]{chain}, evt, chain));
    }
}
