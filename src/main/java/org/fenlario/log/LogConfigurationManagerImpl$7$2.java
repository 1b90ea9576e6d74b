/*
 * Finishes deleting a log configuration after a While loop over nodes. If any node reported an
 * error, the first cause goes on the event and the stored label is kept. Otherwise the JsonLabelVO
 * row for the configuration id is deleted before the event is published. Both paths publish the
 * event and call chain.next(), so the task chain always moves on.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.db.SQL;
import org.fenlario.core.jsonlabel.JsonLabelVO;
import org.fenlario.core.jsonlabel.JsonLabelVO_;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$7$2 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$7 outer;
    private final APIDeleteLogConfigurationEvent evt;
    private final SyncTaskChain chain;
    private final APIDeleteLogConfigurationMsg msg;

    LogConfigurationManagerImpl$7$2(LogConfigurationManagerImpl$7 outer, AsyncBackup one, AsyncBackup[] others,
            APIDeleteLogConfigurationEvent evt, SyncTaskChain chain, APIDeleteLogConfigurationMsg msg) {
        super(one, others);
        this.outer = outer;
        this.evt = evt;
        this.chain = chain;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new LogConfigurationManagerImpl$7$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void doneBody(LogConfigurationManagerImpl$7$2 self, ErrorCodeList errorCodeList) {
        if (!errorCodeList.getCauses().isEmpty()) {
            // Only the first of possibly several node errors is reported on the event.
            self.evt.setError(errorCodeList.getCauses().get(0));
            self.outer.impl.bus.publish(self.evt);
            self.chain.next();
        } else {
            // Runs only when no node failed; the row must match both the message's config id and
            // this fixed resource uuid.
            SQL.New(JsonLabelVO.class).eq(JsonLabelVO_.id, self.msg.getConfigId()).eq(JsonLabelVO_.resourceUuid, "36c27e8ff05c4780bf6d2fa65700f22e").delete();
            self.outer.impl.bus.publish(self.evt);
            self.chain.next();
        }
    }
}
