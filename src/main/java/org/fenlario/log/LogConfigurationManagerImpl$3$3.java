package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Finishes a loop by turning the shared error slot into a flow outcome.
 */
class LogConfigurationManagerImpl$3$3 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$3 this$1;
    private final ErrorCode[] val$errorCode;
    private final FlowTrigger val$trigger;

    LogConfigurationManagerImpl$3$3(LogConfigurationManagerImpl$3 this$1, AsyncBackup __ajc_parent, AsyncBackup[] aSBS, ErrorCode[] errorCodeArr, FlowTrigger flowTrigger) {
        super(__ajc_parent, aSBS);
        this.this$1 = this$1;
        this.val$errorCode = errorCodeArr;
        this.val$trigger = flowTrigger;
    }

    /**
     * Slot zero of the shared array decides the outcome; the error list passed in is never read.
     */
    public void done(ErrorCodeList errorCodeList) {
        if (this.val$errorCode[0] != null) {
            this.val$trigger.fail(this.val$errorCode[0]);
        } else {
            this.val$trigger.next();
        }
    }
}
