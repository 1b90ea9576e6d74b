/*
 * Completion for the rollback side of the per-node loop: when the loop finishes, done() runs
 * doneBody inside the async-backup advice and doneBody continues the flow rollback.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$4$3 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$4 outer;
    private final FlowRollback trigger;

    LogConfigurationManagerImpl$4$3(LogConfigurationManagerImpl$4 outer, AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
        // Thread-context advice runs after the fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new LogConfigurationManagerImpl$4$3$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void doneBody(LogConfigurationManagerImpl$4$3 self, ErrorCodeList errorCodeList) {
        // Rollback continues no matter what the loop reported; errorCodeList is not read.
        self.trigger.rollback();
    }
}
