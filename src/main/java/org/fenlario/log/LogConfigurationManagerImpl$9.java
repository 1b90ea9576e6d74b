/*
 * One step of a SimpleFlowChain that pushes a log configuration out to nodes and can undo it. run
 * lists every uuid in ManagementNodeVO and walks them with a While loop. For each uuid, applyNode
 * goes through AsyncSafeAspect's advice to applyNodeBody, which sends the apply message; the reply
 * callback ends that iteration. The results list and the one-slot errorCode array are shared with
 * those callbacks and with the loop's final completion, and results is the same list the chain's
 * done handler receives. The static join point parts are built at class load, before either
 * per-node method can run.
 */
package org.fenlario.log;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;

/**
 * Flow step that sends a log configuration to every management node. Rollback removes it from
 * the nodes listed in results.
 */
class LogConfigurationManagerImpl$9 implements Flow {
    String __name__;
    final LogConfigurationManagerImpl impl;
    private final LogConfigurationStruct struct;
    /**
     * A raw list shared with the caller's done handler; rollback casts every element to
     * ApplyLogConfigurationResult, so nothing else may be put in it.
     */
    private final List results;
    private final JsonLabelInventory inv;
    private static JoinPoint.StaticPart applyNodePart;
    private static JoinPoint.StaticPart deleteNodePart;

    static {
        // Runs once when the class loads, so applyNodePart and deleteNodePart are set before any
        // instance reaches applyNode or deleteNode.
        initJoinPoints();
    }

    LogConfigurationManagerImpl$9(LogConfigurationManagerImpl impl, LogConfigurationStruct struct, List results, JsonLabelInventory inv) {
        this.impl = impl;
        this.struct = struct;
        this.results = results;
        this.inv = inv;
        this.__name__ = "apply-log-configurations";
    }

    public void run(FlowTrigger trigger, Map data) {
        List<String> mnUuids = Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues();
        // A one-element array used as a mutable holder that starts null: the lambda and the
        // callbacks can capture only effectively final locals, yet they must share one error slot.
        ErrorCode[] errorCode = new ErrorCode[1];
        // The trigger reaches only $9$2, so this step can move the chain on or fail it only once
        // the loop has ended; zero node rows give an empty loop, which goes straight to that
        // completion.
        new While<>(mnUuids).each((mnUuid, whileCompletion) -> {
            applyNode(this.struct, this.results, errorCode, mnUuid, whileCompletion);
        }).run(new LogConfigurationManagerImpl$9$2(this, trigger, new AsyncBackup[0], errorCode, trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // The trigger goes only to $9$3, so the chain's rollback continues only after every entry
        // in results has been handled; an empty list finishes at once.
        new While<>(this.results).each((result, whileCompletion) -> {
            this.deleteNode(this.inv, (ApplyLogConfigurationResult) result, whileCompletion);
        }).run(new LogConfigurationManagerImpl$9$3(this, trigger, new AsyncBackup[0], trigger));
    }

    // the body runs inside AsyncSafeAspect's around advice
    private void applyNode(LogConfigurationStruct struct, List results, ErrorCode[] errorCode, String mnUuid, WhileCompletion whileCompletion) {
        JoinPoint point = Factory.makeJP(applyNodePart, this, this,
                new Object[]{struct, results, errorCode, mnUuid, whileCompletion});
        // The closure array holds this, the five arguments and the join point, in the same order
        // as applyNodeBody's parameters; the advice decides how the body runs.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new LogConfigurationManagerImpl$9$AjcClosure1(
                        new Object[]{this, struct, results, errorCode, mnUuid, whileCompletion, point}), point);
    }

    // the body runs inside AsyncSafeAspect's around advice
    private void deleteNode(JsonLabelInventory inv, ApplyLogConfigurationResult result, WhileCompletion whileCompletion) {
        JoinPoint point = Factory.makeJP(deleteNodePart, this, this, new Object[]{inv, result, whileCompletion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new LogConfigurationManagerImpl$9$AjcClosure3(new Object[]{this, inv, result, whileCompletion, point}),
                point);
    }

    /**
     * Body of applyNode. It sends the apply message to one node, and the reply callback ends this
     * iteration.
     */
    static final void applyNodeBody(LogConfigurationManagerImpl$9 self, LogConfigurationStruct struct, List results,
            ErrorCode[] errorCode, String mnUuid, WhileCompletion whileCompletion, JoinPoint point) {
        ApplyLogConfigurationMsg amsg = new ApplyLogConfigurationMsg();
        amsg.setStruct(struct);
        // Routes the message to the log.configuration service on node mnUuid, the id
        // LogConfigurationManagerImpl.getId returns, so that node's handleMessage takes the apply
        // branch.
        self.impl.bus.makeServiceIdByManagementNodeId(amsg, "log.configuration", mnUuid);
        // whileCompletion is not finished here. It goes, together with mnUuid, results and
        // errorCode, to the reply callback $9$1, so the loop advances only when the node answers.
        self.impl.bus.send(amsg, new LogConfigurationManagerImpl$9$1(self, whileCompletion, new AsyncBackup[0], mnUuid,
                results, errorCode, whileCompletion));
    }

    /**
     * Body of deleteNode. It removes the configuration inv from the node recorded in result, with
     * no reply awaited.
     */
    static final void deleteNodeBody(LogConfigurationManagerImpl$9 self, JsonLabelInventory inv,
            ApplyLogConfigurationResult result, WhileCompletion whileCompletion, JoinPoint point) {
        DeleteLogConfigurationMsg dmsg = new DeleteLogConfigurationMsg();
        // Matches the key the apply wrote: save uses String.valueOf(inv.getId()) as the key, and
        // the node's remove uses String.valueOf(configId), so id 7 names file "7" both times.
        dmsg.setConfigId(inv.getId());
        self.impl.bus.makeServiceIdByManagementNodeId(dmsg, "log.configuration", result.getManagementNodeUuid());
        self.impl.bus.send(dmsg);
        // Called straight after send, so rollback moves to the next result without waiting for any
        // node to answer.
        whileCompletion.done();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LogConfigurationManagerImpl.java", LogConfigurationManagerImpl$9.class);
        // Each signature lists the parameter types in declared order, with ErrorCode[] in JVM
        // array notation; it must change along with the method it names.
        applyNodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "applyNode", "org.fenlario.log.LogConfigurationManagerImpl$9",
                        "org.fenlario.log.LogConfigurationStruct:java.util.List:[Lorg.fenlario.header.errorcode.ErrorCode;:java.lang.String:org.fenlario.header.core.WhileCompletion",
                        "arg0:arg1:arg2:mnUuid:whileCompletion", "", "void"), 0);
        deleteNodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "deleteNode", "org.fenlario.log.LogConfigurationManagerImpl$9",
                        "org.fenlario.core.jsonlabel.JsonLabelInventory:org.fenlario.log.ApplyLogConfigurationResult:org.fenlario.header.core.WhileCompletion",
                        "arg0:result:whileCompletion", "", "void"), 0);
    }
}
