/*
 * Completion for the rollback side of a looping flow step: when the loop finishes, it tells the
 * flow rollback handle to continue rolling back.
 */
package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$3$4 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$3 outer;
    private final FlowRollback trigger;

    LogConfigurationManagerImpl$3$4(LogConfigurationManagerImpl$3 outer, AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
    }

    public void done(ErrorCodeList errorCodeList) {
        // Rollback proceeds whatever the loop reported; errorCodeList is ignored.
        this.trigger.rollback();
    }
}
