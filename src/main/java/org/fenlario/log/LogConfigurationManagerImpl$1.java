/*
 * Answers an ApplyLogConfigurationMsg once this node's log configuration work completes. On
 * success the reply carries the masked configuration value and this management server's id; on
 * failure it carries the error. Either way the reply goes back over impl.bus. Each callback is
 * layered: SetThreadContextAspect's before advice runs first. Then AsyncBackupAspect runs a
 * closure into successAspected or failAspected, which hands CompletionSingleCallAspect a second
 * closure that finally runs successBody or failBody.
 */
package org.fenlario.log;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.log.server.LogServerInventory;

class LogConfigurationManagerImpl$1 extends ReturnValueCompletion<String> {
    /**
     * msg is the request being answered and reply is the object filled and sent for it; both are
     * fixed at construction.
     */
    private final ApplyLogConfigurationMsg msg;  private final AddLogConfigurationReply reply;
    LogConfigurationManagerImpl$1(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, AddLogConfigurationReply reply, ApplyLogConfigurationMsg msg) {
        super(backup, backups); this.impl = impl; this.reply = reply; this.msg = msg;
        // Runs HasThreadContextAspect's after advice on the finished object, once all fields are
        // set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

final LogConfigurationManagerImpl impl;


        // the body runs through the async-backup aspect, then the single-call aspect
        @Override
        public void success(String value) {
            SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
            AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                    new LogConfigurationManagerImpl$1$AjcClosure3(new Object[]{this, value}));
        }


        /**
         * Mirrors success: the thread-context before advice, then the async-backup around advice
         * with AjcClosure7. That closure reaches failBody through failAspected.
         */
        @Override
        public void fail(ErrorCode errorCode) {
            SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
            AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                    new LogConfigurationManagerImpl$1$AjcClosure7(new Object[]{this, errorCode}));
        }


        static final void successBody(LogConfigurationManagerImpl$1 self, String value) {
            // The value passes through maskSensitiveConfiguration before it is stored, so the
            // reply carries the masked form rather than the raw string.
            self.reply.setValue(LogServerInventory.maskSensitiveConfiguration(value));
            // Stamps the reply with this process's management server id so the answer shows which
            // node produced it.
            self.reply.setManagementNodeUuid(Platform.getManagementServerId());
            // Sends the filled reply for the original msg over the outer manager's bus.
            self.impl.bus.reply(self.msg, self.reply);
        }


        static final void successAspected(LogConfigurationManagerImpl$1 self, String value) {
            CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                    new LogConfigurationManagerImpl$1$AjcClosure1(new Object[]{self, value}));
        }


        static final void failBody(LogConfigurationManagerImpl$1 self, ErrorCode errorCode) {
            // Only the error is set on this path; no value or node id is added before the reply is
            // sent.
            self.reply.setError(errorCode);
            self.impl.bus.reply(self.msg, self.reply);
        }


        static final void failAspected(LogConfigurationManagerImpl$1 self, ErrorCode errorCode) {
            CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                    new LogConfigurationManagerImpl$1$AjcClosure5(new Object[]{self, errorCode}));
        }
    }
