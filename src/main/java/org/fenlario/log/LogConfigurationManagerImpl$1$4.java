/*
 * Ends a rollback loop by calling trigger.rollback() once the WhileCompletion is done. It ignores
 * the ErrorCodeList, so failures collected in the loop never stop the workflow's rollback chain.
 */
package org.fenlario.log;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$1$4 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$1 outer;
    private final FlowRollback trigger;
    LogConfigurationManagerImpl$1$4(LogConfigurationManagerImpl$1 outer, AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
        super(backup, backups); this.outer = outer; this.trigger = trigger;
    }


        public void done(ErrorCodeList errorCodeList) {
            trigger.rollback();
        }
    }
