/*
 * Bus callback for one management node's apply step. run sets thread context, then hands a closure
 * to backup advice, which leads to runBody. runBody appends a result for this node to a list
 * shared across the loop. On failure it also stores the error in a one-slot array that the loop's
 * final completion reads.
 */
package org.fenlario.log;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LogConfigurationManagerImpl$9$1 extends CloudBusCallBack {
   final LogConfigurationManagerImpl$9 outer;
   private final String mnUuid;
   /**
    * Shared across iterations; each handled reply adds one entry, whether it succeeded or failed.
    */
   private final List results;
   /**
    * One-element array so callbacks can write the error that the loop's done completion later
    * reads.
    */
   private final ErrorCode[] errorCode;
   private final WhileCompletion whileCompletion;

   LogConfigurationManagerImpl$9$1(LogConfigurationManagerImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups, String mnUuid, List results, ErrorCode[] errorCode, WhileCompletion whileCompletion) {
      super(backup, backups);
      this.outer = outer;
      this.mnUuid = mnUuid;
      this.results = results;
      this.errorCode = errorCode;
      this.whileCompletion = whileCompletion;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void run(MessageReply reply) {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$9$1$AjcClosure1 closure = new LogConfigurationManagerImpl$9$1$AjcClosure1(new Object[]{this, reply});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, closure);
   }

   // Records the node's result; the first failure stops the iteration
   static final void runBody(LogConfigurationManagerImpl$9$1 self, MessageReply reply) {
      ApplyLogConfigurationResult result = new ApplyLogConfigurationResult();
      result.setManagementNodeUuid(self.mnUuid);
      // Added before any error is set, so a failed node still gets an entry; the same object is
      // then updated in place.
      self.results.add(result);
      if (!reply.isSuccess()) {
         // The error is kept both on this node's result and in the shared slot, so it shows per
         // node and for the loop as a whole.
         result.setErrorCode(reply.getError());
         self.errorCode[0] = reply.getError();
         self.whileCompletion.allDone();
      } else {
         self.whileCompletion.done();
      }
   }
}
