/*
 * Finishes a looping flow step: when the loop completes, the step either fails or proceeds, based
 * on an error slot shared with the loop body through a one-element array.
 */
package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$3$3 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$3 outer;
    private final ErrorCode[] errorCode;
    private final FlowTrigger trigger;

    LogConfigurationManagerImpl$3$3(LogConfigurationManagerImpl$3 outer, AsyncBackup backup, AsyncBackup[] backups, ErrorCode[] errorCode, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.errorCode = errorCode;
        this.trigger = trigger;
    }

    public void done(ErrorCodeList errorCodeList) {
        // Only errorCode[0] decides the outcome; the ErrorCodeList passed in is not read.
        if (this.errorCode[0] != null) {
            this.trigger.fail(this.errorCode[0]);
        } else {
            this.trigger.next();
        }
    }
}
