/*
 * Completion for applying log configuration to a log server: it receives the per-node apply
 * results and answers the caller's completion with the server's inventory, or on failure removes
 * the server record and passes the error on. Each outcome passes through two layers: success() or
 * fail() sets the thread context and runs the async-backup advice around a closure that calls
 * successCall or failCall, which then runs the single-call advice around a second closure that
 * reaches successUpdate or failUpdate.
 */
package org.fenlario.log;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.log.server.LogServerInventory;
import org.fenlario.log.server.LogServerVO;

class LogConfigurationManagerImpl$3 extends ReturnValueCompletion<List<ApplyLogConfigurationResult>> {
    final LogConfigurationManagerImpl impl;
    private final ReturnValueCompletion completion;
    private final LogServerVO vo;

    LogConfigurationManagerImpl$3(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, LogServerVO vo, ReturnValueCompletion completion) {
        super(backup, backups);
        this.impl = impl;
        this.vo = vo;
        this.completion = completion;
        // The thread-context advice runs once the fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<ApplyLogConfigurationResult> returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // The list travels in the closure's state array at index 1, with this at index 0.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LogConfigurationManagerImpl$3$AjcClosure3(new Object[]{this, returnValue}));
    }

    static final void successUpdate(LogConfigurationManagerImpl$3 self, List<ApplyLogConfigurationResult> returnValue) {
        // Reloads the server by uuid so the reply reflects its stored state; if no row is found,
        // the in-memory vo is reported instead. The returned result list is not used here.
        LogServerVO finalVo = self.impl.dbf.findByUuid(self.vo.getUuid(), LogServerVO.class);
        self.completion.success(LogServerInventory.valueOf(finalVo == null ? self.vo : finalVo));
    }

    static final void successCall(LogConfigurationManagerImpl$3 self, List<ApplyLogConfigurationResult> returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, new LogConfigurationManagerImpl$3$AjcClosure1(new Object[]{self, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LogConfigurationManagerImpl$3$AjcClosure7(new Object[]{this, errorCode}));
    }

    // the log server record is dropped when applying its configuration fails
    static final void failUpdate(LogConfigurationManagerImpl$3 self, ErrorCode errorCode) {
        self.impl.dbf.remove(self.vo);
        self.completion.fail(errorCode);
    }

    static final void failCall(LogConfigurationManagerImpl$3 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, new LogConfigurationManagerImpl$3$AjcClosure5(new Object[]{self, errorCode}));
    }
}
