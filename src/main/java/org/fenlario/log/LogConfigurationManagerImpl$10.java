/*
 * Ends a finished workflow by handing the results list given at construction to the caller's
 * completion as a success value. handle first runs SetThreadContextAspect's before advice. It then
 * passes AjcClosure1 to AsyncBackupAspect's around advice, which reaches handleBody. The flow's
 * data map is carried through but never read.
 */
package org.fenlario.log;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class LogConfigurationManagerImpl$10 extends FlowDoneHandler {
    private final ReturnValueCompletion completion;  private final List results;
    LogConfigurationManagerImpl$10(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, List results) {
        super(backup, backups); this.impl = impl; this.completion = completion; this.results = results;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

final LogConfigurationManagerImpl impl;


        // the body runs through the async-backup aspect
        @Override
        public void handle(Map data) {
            SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
            AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                    new LogConfigurationManagerImpl$10$AjcClosure1(new Object[]{this, data}));
        }


        static final void handleBody(LogConfigurationManagerImpl$10 self, Map data) {
            // The list object is passed as is, so whatever it holds when the flow finishes is what
            // the caller gets.
            self.completion.success(self.results);
        }
    }
