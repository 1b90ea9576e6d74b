/*
 * Ends a failed workflow by passing the flow's error code to the caller's completion. handle first
 * runs SetThreadContextAspect's before advice. It then passes AjcClosure1 to AsyncBackupAspect's
 * around advice, which reaches handleBody. No results are returned on this path, and the data map
 * is not read.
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

class LogConfigurationManagerImpl$11 extends FlowErrorHandler {
    private final ReturnValueCompletion completion;
    LogConfigurationManagerImpl$11(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
        super(backup, backups); this.impl = impl; this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

final LogConfigurationManagerImpl impl;


        // the body runs through the async-backup aspect
        @Override
        public void handle(ErrorCode errCode, Map data) {
            SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
            AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                    new LogConfigurationManagerImpl$11$AjcClosure1(new Object[]{this, errCode, data}));
        }


        static final void handleBody(LogConfigurationManagerImpl$11 self, ErrorCode errCode, Map data) {
            // The error code goes through unchanged, so the caller sees the failing step's own
            // error rather than a wrapper.
            self.completion.fail(errCode);
        }
    }
