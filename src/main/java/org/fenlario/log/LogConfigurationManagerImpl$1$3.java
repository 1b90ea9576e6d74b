/*
 * Finishes the per-node loop and decides the workflow step's outcome from errorCode[0] alone,
 * ignoring the ErrorCodeList it receives. If a node callback stored an error there, the step fails
 * with it. Otherwise trigger.next() moves the flow on.
 */
package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$1$3 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$1 outer;
    private final ErrorCode[] errorCode;  private final FlowTrigger trigger;
    LogConfigurationManagerImpl$1$3(LogConfigurationManagerImpl$1 outer, AsyncBackup backup, AsyncBackup[] backups, ErrorCode[] errorCode, FlowTrigger trigger) {
        super(backup, backups); this.outer = outer; this.errorCode = errorCode; this.trigger = trigger;
    }


        public void done(ErrorCodeList errorCodeList) {
            if (errorCode[0] != null) {
                trigger.fail(errorCode[0]);
                return;
            }

            trigger.next();
        }
    }
