/*
 * Flow-done handler that hands the collected results list to a ReturnValueCompletion. The
 * constructor registers the new object with HasThreadContextAspect after super runs. handle
 * applies SetThreadContextAspect's before advice, then routes through AsyncBackupAspect's around
 * advice, whose closure calls handleBody.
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

class LogConfigurationManagerImpl$5 extends FlowDoneHandler {
    final LogConfigurationManagerImpl impl;
    private final ReturnValueCompletion completion;
    private final List results;

    LogConfigurationManagerImpl$5(LogConfigurationManagerImpl impl, AsyncBackup one, AsyncBackup[] others,
            ReturnValueCompletion completion, List results) {
        super(one, others);
        this.impl = impl;
        this.completion = completion;
        this.results = results;
        // Runs after the fields are set, so the aspect sees a fully built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new LogConfigurationManagerImpl$5$AjcClosure1(new Object[]{this, data}));
    }

    static final void handleBody(LogConfigurationManagerImpl$5 self, Map data) {
        // The flow's data map is ignored; the result is the same list the flow steps filled.
        self.completion.success(self.results);
    }
}
