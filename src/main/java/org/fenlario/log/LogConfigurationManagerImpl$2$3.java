/*
 * Final step of a WhileCompletion loop for deleting a log configuration. It publishes the delete
 * event and advances the chain, and removes the matching label row only when no step reported an
 * error.
 */
package org.fenlario.log;

import org.fenlario.core.db.SQL;
import org.fenlario.core.jsonlabel.JsonLabelVO;
import org.fenlario.core.jsonlabel.JsonLabelVO_;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class LogConfigurationManagerImpl$2$3 extends WhileDoneCompletion {
    final LogConfigurationManagerImpl$2 task;
    private final APIDeleteLogConfigurationEvent evt;
    private final SyncTaskChain chain;
    private final APIDeleteLogConfigurationMsg msg;

    LogConfigurationManagerImpl$2$3(LogConfigurationManagerImpl$2 task, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APIDeleteLogConfigurationEvent evt, SyncTaskChain chain, APIDeleteLogConfigurationMsg msg) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
        this.msg = msg;
    }

    public void done(ErrorCodeList errorCodeList) {
        // On any error only the first cause goes on the event, no row is deleted, and the chain
        // still moves on.
        if (!errorCodeList.getCauses().isEmpty()) {
            this.evt.setError(errorCodeList.getCauses().get(0));
            this.task.manager.bus.publish(this.evt);
            this.chain.next();
            return;
        }
        // Deletes JsonLabelVO rows whose id is the message's config id and whose resourceUuid is
        // the fixed literal; the event is then published with no error set.
        SQL.New(JsonLabelVO.class).eq(JsonLabelVO_.id, this.msg.getConfigId()).eq(JsonLabelVO_.resourceUuid, "36c27e8ff05c4780bf6d2fa65700f22e").delete();
        this.task.manager.bus.publish(this.evt);
        this.chain.next();
    }
}
