/*
 * Chain task that deletes one log configuration on every management node. run sets thread context,
 * then passes the task and chain in a closure to backup advice. runBody builds the reply event,
 * lists all management node UUIDs and loops over them with While. Each iteration calls deleteNode,
 * whose advice-wrapped body sends a DeleteLogConfigurationMsg to that node's log.configuration
 * service. When the loop ends, $7$2 gets the event and the chain. Tasks for the same config ID
 * return the same sync signature.
 */
package org.fenlario.log;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;

class LogConfigurationManagerImpl$7 extends ChainTask {
   /**
    * Enclosing manager; deleteNodeBody uses its bus to address and send each per-node message.
    */
   final LogConfigurationManagerImpl impl;
   /**
    * API request: its config ID drives the sync signature and every per-node delete, and its
    * message ID keys the reply event.
    */
   private final APIDeleteLogConfigurationMsg msg;
   /**
    * Static join point for deleteNode, set once by initJoinPoints in the static initializer and
    * shared by every call.
    */
   private static JoinPoint.StaticPart deleteNodePart;

   LogConfigurationManagerImpl$7(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIDeleteLogConfigurationMsg msg) {
      super(backup, backups);
      this.impl = impl;
      this.msg = msg;

      try {
         // Registers the new task with the thread-context advice; the finally makes the mask-words
         // advice run even if this call throws.
         HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
      } finally {
         PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
      }

   }

   public String getSyncSignature() {
      // Example: config ID 42 gives "log-configuration-42"; %d throws
      // IllegalFormatConversionException unless getConfigId returns an integral value.
      return String.format("log-configuration-%d", this.msg.getConfigId());
   }

   public void run(SyncTaskChain chain) {
      // Thread context is set first, ahead of the backup advice, which gets a closure holding this
      // task and the chain as its state.
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$7$AjcClosure3 closure = new LogConfigurationManagerImpl$7$AjcClosure3(new Object[]{this, chain});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, closure);
   }

   public String getName() {
      // Returns the sync signature itself, so the name and the signature cannot drift apart.
      return this.getSyncSignature();
   }

   private void deleteNode(APIDeleteLogConfigurationMsg msg, String mnUuid, WhileCompletion completion) {
      // Per-call join point built from the static part, with this as both this and target plus the
      // three arguments; the closure keeps it as its last slot.
      JoinPoint point = Factory.makeJP(deleteNodePart, this, this, new Object[]{msg, mnUuid, completion});
      AsyncSafeAspect aspect = AsyncSafeAspect.aspectOf();
      LogConfigurationManagerImpl$7$AjcClosure5 closure = new LogConfigurationManagerImpl$7$AjcClosure5(new Object[]{this, msg, mnUuid, completion, point});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, point);
   }

   // Sends the delete request to every management node, then replies on the chain
   static final void runBody(LogConfigurationManagerImpl$7 task, SyncTaskChain chain) {
      // Built before the loop so this one event instance reaches the final completion, keyed by
      // the API message ID.
      APIDeleteLogConfigurationEvent evt = new APIDeleteLogConfigurationEvent(task.msg.getId());
      // Reads every management node UUID; with no nodes the list is empty.
      List<String> mnUuids = Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues();
      // Each iteration ends through the completion it receives, which deleteNode passes on to the
      // bus callback.
      new While<>(mnUuids).each((mnUuid, completion) -> {
         task.deleteNode(task.msg, mnUuid, completion);
      }).run(new LogConfigurationManagerImpl$7$2(task, chain, new AsyncBackup[0], evt, chain, task.msg));
   }

   static final void runAspected(LogConfigurationManagerImpl$7 task, SyncTaskChain chain) {
      LogSafeAspect aspect = LogSafeAspect.aspectOf();
      LogConfigurationManagerImpl$7$AjcClosure1 closure = new LogConfigurationManagerImpl$7$AjcClosure1(new Object[]{task, chain});
      // Hands the task and chain to the log-safe advice inside a closure; the wrapped work runs
      // only if the advice proceeds.
      aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, closure);
   }

   // Deletes the configuration on a single management node
   static final void deleteNodeBody(LogConfigurationManagerImpl$7 task, APIDeleteLogConfigurationMsg msg, String mnUuid, WhileCompletion completion, JoinPoint point) {
      DeleteLogConfigurationMsg dmsg = new DeleteLogConfigurationMsg();
      dmsg.setConfigId(msg.getConfigId());
      // The service ID must be set on the message before send, addressing it to this node's
      // log.configuration service.
      task.impl.bus.makeServiceIdByManagementNodeId(dmsg, "log.configuration", mnUuid);
      // The callback holds the loop completion, so this node's iteration ends only when its reply
      // is handled.
      task.impl.bus.send(dmsg, new LogConfigurationManagerImpl$7$1(task, completion, new AsyncBackup[0], completion));
   }

   static {
      // The join point must exist before deleteNode first runs, since deleteNode reads
      // deleteNodePart.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("LogConfigurationManagerImpl.java", LogConfigurationManagerImpl$7.class);
      // Records deleteNode's declaring type, parameter types, parameter names and void return, so
      // join points made from this part report them to advice.
      deleteNodePart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "deleteNode", "org.fenlario.log.LogConfigurationManagerImpl$7", "org.fenlario.log.APIDeleteLogConfigurationMsg:java.lang.String:org.fenlario.header.core.WhileCompletion", "arg0:mnUuid:completion", "", "void"), 379);
   }
}
