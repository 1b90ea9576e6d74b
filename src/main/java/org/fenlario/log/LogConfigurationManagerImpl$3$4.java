package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$3$4 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$3 this$1;
    private final FlowRollback val$trigger;

    LogConfigurationManagerImpl$3$4(LogConfigurationManagerImpl$3 this$1, AsyncBackup __ajc_parent, AsyncBackup[] aSBS, FlowRollback flowRollback) {
        super(__ajc_parent, aSBS);
        this.this$1 = this$1;
        this.val$trigger = flowRollback;
    }

    /**
     * Rollback continues after the loop whatever errors the list holds, so no failure can stop it.
     */
    public void done(ErrorCodeList errorCodeList) {
        this.val$trigger.rollback();
    }
}
