/*
 * Finishes the per-node apply loop of a flow step: done() runs doneBody inside the async-backup
 * advice, and doneBody either fails the flow with the error left in the shared one-element array
 * or moves the flow on.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$4$2 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$4 outer;
    private final ErrorCode[] errorCode;
    private final FlowTrigger trigger;

    LogConfigurationManagerImpl$4$2(LogConfigurationManagerImpl$4 outer, AsyncBackup backup, AsyncBackup[] backups, ErrorCode[] errorCode, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.errorCode = errorCode;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new LogConfigurationManagerImpl$4$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void doneBody(LogConfigurationManagerImpl$4$2 self, ErrorCodeList errorCodeList) {
        // Only errorCode[0] is checked: if a node's reply set it, the flow fails with that error;
        // if it stays null, trigger.next() runs.
        if (self.errorCode[0] != null) {
            self.trigger.fail(self.errorCode[0]);
        } else {
            self.trigger.next();
        }
    }
}
