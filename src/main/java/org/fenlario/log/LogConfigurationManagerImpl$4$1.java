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

/**
 * Handles one management node's reply to an apply request. The results list and error slot are
 * shared with the other nodes.
 */
class LogConfigurationManagerImpl$4$1 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$4 this$1;
    private final ErrorCode[] val$errorCode;
    private final String val$mnUuid;
    private final List val$results;
    private final WhileCompletion val$whileCompletion;

    LogConfigurationManagerImpl$4$1(LogConfigurationManagerImpl$4 this$1, AsyncBackup __ajc_parent, AsyncBackup[] aSBS, String str, List list, ErrorCode[] errorCodeArr, WhileCompletion whileCompletion) {
        super(__ajc_parent, aSBS);
        this.this$1 = this$1;
        this.val$mnUuid = str;
        this.val$results = list;
        this.val$errorCode = errorCodeArr;
        this.val$whileCompletion = whileCompletion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new LogConfigurationManagerImpl$4$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody(LogConfigurationManagerImpl$4$1 ajc$this, MessageReply reply) {
        // Each reply adds one entry tagged with its node before success is checked, so failed
        // nodes are also listed.
        ApplyLogConfigurationResult result = new ApplyLogConfigurationResult();
        result.setManagementNodeUuid(ajc$this.val$mnUuid);
        ajc$this.val$results.add(result);
        if (reply.isSuccess()) {
            ajc$this.val$whileCompletion.done();
            return;
        }
        // On failure the error goes both into this node's entry and into the shared slot read by
        // the loop's done handler. allDone is called here, where success calls done.
        result.setErrorCode(reply.getError());
        ajc$this.val$errorCode[0] = reply.getError();
        ajc$this.val$whileCompletion.allDone();
    }
}
