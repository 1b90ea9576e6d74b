/*
 * Loop-end completion for the apply step: done wraps doneBody in backup advice, and doneBody
 * either moves the flow on or fails it. It decides from the error slot shared with the per-node
 * callbacks, not from the ErrorCodeList it receives.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$9$2 extends WhileDoneCompletion {
   final LogConfigurationManagerImpl$9 outer;
   /**
    * Same one-element array the per-node callbacks fill; null means no node reported an error.
    */
   private final ErrorCode[] errorCode;
   private final FlowTrigger trigger;

   LogConfigurationManagerImpl$9$2(LogConfigurationManagerImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups, ErrorCode[] errorCode, FlowTrigger trigger) {
      super(backup, backups);
      this.outer = outer;
      this.errorCode = errorCode;
      this.trigger = trigger;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void done(ErrorCodeList errorCodeList) {
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$9$2$AjcClosure1 closure = new LogConfigurationManagerImpl$9$2$AjcClosure1(new Object[]{this, errorCodeList});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, closure);
   }

   // Fails the flow if any node reported an error
   static final void doneBody(LogConfigurationManagerImpl$9$2 self, ErrorCodeList errorCodeList) {
      if (self.errorCode[0] != null) {
         // Example: one node's reply fails, slot 0 holds its error, so the flow fails with that
         // error and next is not called.
         self.trigger.fail(self.errorCode[0]);
      } else {
         self.trigger.next();
      }

   }
}
