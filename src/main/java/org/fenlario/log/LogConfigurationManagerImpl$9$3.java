/*
 * Completion for a rollback loop: when the loop reports done, done passes a closure to backup
 * advice, and doneBody then calls rollback on the flow with no condition.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$9$3 extends WhileDoneCompletion {
   final LogConfigurationManagerImpl$9 outer;
   /**
    * Rollback handle, named trigger; calling rollback on it is doneBody's only action.
    */
   private final FlowRollback trigger;

   LogConfigurationManagerImpl$9$3(LogConfigurationManagerImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
      super(backup, backups);
      this.outer = outer;
      this.trigger = trigger;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void done(ErrorCodeList errorCodeList) {
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$9$3$AjcClosure1 closure = new LogConfigurationManagerImpl$9$3$AjcClosure1(new Object[]{this, errorCodeList});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, closure);
   }

   static final void doneBody(LogConfigurationManagerImpl$9$3 self, ErrorCodeList errorCodeList) {
      // The ErrorCodeList is ignored, so errors gathered in the loop do not change the outcome and
      // the rollback continues either way.
      self.trigger.rollback();
   }
}
