/*
 * Flow-error handler that forwards the workflow's error code to a ReturnValueCompletion as a
 * failure. The constructor registers the object with HasThreadContextAspect once its fields are
 * set. handle applies SetThreadContextAspect's before advice, then AsyncBackupAspect's around
 * advice, whose closure calls handleBody.
 */
package org.fenlario.log;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class LogConfigurationManagerImpl$6 extends FlowErrorHandler {
    final LogConfigurationManagerImpl impl;
    private final ReturnValueCompletion completion;

    LogConfigurationManagerImpl$6(LogConfigurationManagerImpl impl, AsyncBackup one, AsyncBackup[] others,
            ReturnValueCompletion completion) {
        super(one, others);
        this.impl = impl;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new LogConfigurationManagerImpl$6$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handleBody(LogConfigurationManagerImpl$6 self, ErrorCode errCode, Map data) {
        // The data map is not used; only the error code reaches the caller.
        self.completion.fail(errCode);
    }
}
