/*
 * Callback for a message sent to one management node while looping over nodes: it records an
 * ApplyLogConfigurationResult for that node in a shared list and then signals the loop. run() sets
 * the thread context and wraps runBody in the async-backup advice through a closure. On failure it
 * also writes the error into a one-element array shared with the loop's done completion, which
 * uses it to pick fail or next.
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

class LogConfigurationManagerImpl$4$1 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$4 outer;
    private final ErrorCode[] errorCode;
    private final String mnUuid;
    private final List results;
    private final WhileCompletion whileCompletion;

    LogConfigurationManagerImpl$4$1(LogConfigurationManagerImpl$4 outer, AsyncBackup backup, AsyncBackup[] backups, String mnUuid, List results, ErrorCode[] errorCode, WhileCompletion whileCompletion) {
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
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new LogConfigurationManagerImpl$4$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody(LogConfigurationManagerImpl$4$1 self, MessageReply reply) {
        ApplyLogConfigurationResult result = new ApplyLogConfigurationResult();
        result.setManagementNodeUuid(self.mnUuid);
        // The result is added before the reply is checked, so the list gets one entry per reply
        // whether it succeeded or not.
        self.results.add(result);
        if (reply.isSuccess()) {
            self.whileCompletion.done();
            return;
        }
        result.setErrorCode(reply.getError());
        // Storing the error in errorCode[0] is how the done completion learns the loop failed;
        // allDone is signalled here instead of done.
        self.errorCode[0] = reply.getError();
        self.whileCompletion.allDone();
    }
}
