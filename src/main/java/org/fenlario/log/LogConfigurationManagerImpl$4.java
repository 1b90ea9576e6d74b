/*
 * Pushes one log-server configuration to every management node as a workflow step, and on rollback
 * asks nodes to delete it again. run reads all management node uuids and walks them with While.
 * Each applyNode call passes through AsyncSafeAspect's around advice, which resumes applyNodeBody
 * to send an ApplyLogServerConfigurationMsg to that node. The results list and the one-slot
 * errorCode array are shared by every per-node reply callback and the done handler, and rollback
 * later walks the same results list.
 */
package org.fenlario.log;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;
import org.fenlario.log.server.ApplyLogServerConfigurationMsg;
import org.fenlario.log.server.DeleteLogServerConfigurationMsg;
import org.fenlario.log.server.LogServerInventory;

class LogConfigurationManagerImpl$4 implements Flow {
    String __name__;
    final LogConfigurationManagerImpl impl;
    private final LogConfigurationStruct struct;
    /**
     * Shared by reference with the creator and with each reply callback from run; rollback
     * iterates whatever this list holds at that time.
     */
    private final List results;
    private final LogServerInventory inv;
    /**
     * Built once by initJoinPoints in the static initializer and reused for every join point made
     * in applyNode; deleteNodePart does the same for deleteNode.
     */
    private static JoinPoint.StaticPart applyNodePart;
    private static JoinPoint.StaticPart deleteNodePart;

    static {
        initJoinPoints();
    }

    LogConfigurationManagerImpl$4(LogConfigurationManagerImpl impl, LogConfigurationStruct struct, List results, LogServerInventory inv) {
        this.impl = impl;
        this.struct = struct;
        this.results = results;
        this.inv = inv;
        this.__name__ = "apply-log-server-configurations";
    }

    public void run(FlowTrigger trigger, Map data) {
        // Targets every management node row, not only the local one.
        List<String> mnUuids = Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues();
        // One-element array because lambdas and callbacks may only capture effectively final
        // locals, yet an error must be writable from a node's reply and readable by the done
        // handler.
        ErrorCode[] errorCode = new ErrorCode[1];
        // Each uuid gets its own WhileCompletion; the done handler passed to run receives the flow
        // trigger and errorCode.
        new While<>(mnUuids).each((mnUuid, whileCompletion) -> {
            applyNode(this.struct, this.results, errorCode, mnUuid, whileCompletion);
        }).run(new LogConfigurationManagerImpl$4$2(this, trigger, new AsyncBackup[0], errorCode, trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // With no recorded node results there is nothing to undo, so the rollback continues at
        // once.
        if (this.results.isEmpty()) {
            trigger.rollback();
        } else {
            LogConfigurationManagerImpl.logger.debug("delete log server configurations no succeed nodes");
            // One delete per recorded result, each routed only to the management node stored in
            // that result.
            new While<>(this.results).each((result, whileCompletion) -> {
                this.deleteNode(this.inv, (ApplyLogConfigurationResult) result, whileCompletion);
            }).run(new LogConfigurationManagerImpl$4$3(this, trigger, new AsyncBackup[0], trigger));
        }
    }

    // the body runs inside AsyncSafeAspect's around advice
    private void applyNode(LogConfigurationStruct struct, List results, ErrorCode[] errorCode, String mnUuid, WhileCompletion whileCompletion) {
        // The closure array holds this, then the arguments in signature order, then the join
        // point. applyNodeBody takes the same order, so changing a parameter means changing
        // both.
        JoinPoint point = Factory.makeJP(applyNodePart, this, this,
                new Object[]{struct, results, errorCode, mnUuid, whileCompletion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new LogConfigurationManagerImpl$4$AjcClosure1(
                        new Object[]{this, struct, results, errorCode, mnUuid, whileCompletion, point}), point);
    }

    // the body runs inside AsyncSafeAspect's around advice
    private void deleteNode(LogServerInventory inv, ApplyLogConfigurationResult result, WhileCompletion whileCompletion) {
        // The closure array holds this, then deleteNode's arguments in order, then the join point;
        // deleteNodeBody takes the same order.
        JoinPoint point = Factory.makeJP(deleteNodePart, this, this, new Object[]{inv, result, whileCompletion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new LogConfigurationManagerImpl$4$AjcClosure3(new Object[]{this, inv, result, whileCompletion, point}),
                point);
    }

    static final void applyNodeBody(LogConfigurationManagerImpl$4 self, LogConfigurationStruct struct, List results,
            ErrorCode[] errorCode, String mnUuid, WhileCompletion whileCompletion, JoinPoint point) {
        ApplyLogServerConfigurationMsg amsg = new ApplyLogServerConfigurationMsg();
        amsg.setStruct(struct);
        // Addresses the log.configuration service on the node named by mnUuid, not on any node.
        self.impl.bus.makeServiceIdByManagementNodeId(amsg, "log.configuration", mnUuid);
        // The callback gets whileCompletion twice, as its AsyncBackup and as the completion to
        // finish this iteration, plus mnUuid, results and errorCode as the shared state for this
        // node's outcome.
        self.impl.bus.send(amsg, new LogConfigurationManagerImpl$4$1(self, whileCompletion, new AsyncBackup[0], mnUuid,
                results, errorCode, whileCompletion));
    }

    static final void deleteNodeBody(LogConfigurationManagerImpl$4 self, LogServerInventory inv,
            ApplyLogConfigurationResult result, WhileCompletion whileCompletion, JoinPoint point) {
        DeleteLogServerConfigurationMsg dmsg = new DeleteLogServerConfigurationMsg();
        // The delete names the configuration by the log server inventory's uuid, the same for
        // every node.
        dmsg.setUuid(inv.getUuid());
        self.impl.bus.makeServiceIdByManagementNodeId(dmsg, "log.configuration", result.getManagementNodeUuid());
        // Sent without a reply callback and followed by done() at once, so the loop moves on
        // without waiting for this node to answer.
        self.impl.bus.send(dmsg);
        whileCompletion.done();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LogConfigurationManagerImpl.java", LogConfigurationManagerImpl$4.class);
        applyNodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "applyNode", "org.fenlario.log.LogConfigurationManagerImpl$4",
                        "org.fenlario.log.LogConfigurationStruct:java.util.List:[Lorg.fenlario.header.errorcode.ErrorCode;:java.lang.String:org.fenlario.header.core.WhileCompletion",
                        "arg0:arg1:arg2:mnUuid:whileCompletion", "", "void"), 261);
        deleteNodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "deleteNode", "org.fenlario.log.LogConfigurationManagerImpl$4",
                        "org.fenlario.log.server.LogServerInventory:org.fenlario.log.ApplyLogConfigurationResult:org.fenlario.header.core.WhileCompletion",
                        "arg0:result:whileCompletion", "", "void"), 304);
    }
}
