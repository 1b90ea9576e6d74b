/*
 * Bus reply callback for one step of a While loop over nodes. A failed reply adds its error to the
 * loop's WhileCompletion before calling done, and a successful one only calls done. handle-style
 * entry goes through SetThreadContextAspect's before advice and AsyncBackupAspect's around advice,
 * which reaches runBody.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class LogConfigurationManagerImpl$7$1 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$7 outer;
    private final WhileCompletion completion;

    LogConfigurationManagerImpl$7$1(LogConfigurationManagerImpl$7 outer, AsyncBackup one, AsyncBackup[] others,
            WhileCompletion completion) {
        super(one, others);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new LogConfigurationManagerImpl$7$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody(LogConfigurationManagerImpl$7$1 self, MessageReply reply) {
        // Both branches call done() exactly once, so the loop advances even when a node fails;
        // errors are gathered for the done handler instead of stopping the loop.
        if (!reply.isSuccess()) {
            self.completion.addError(reply.getError());
            self.completion.done();
        } else {
            self.completion.done();
        }

    }
}
