/*
 * Bus callback for one management node's reply while applying a log configuration. It records a
 * per-node result in the shared list and reports to a WhileCompletion loop.
 */
package org.fenlario.log;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LogConfigurationManagerImpl$3$2 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$3 task;
    private final String mnUuid;
    private final List results;
    private final ErrorCode[] errorCodes;
    private final WhileCompletion whileCompletion;

    LogConfigurationManagerImpl$3$2(LogConfigurationManagerImpl$3 task, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, String mnUuid, List results, ErrorCode[] errorCodes, WhileCompletion whileCompletion) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.mnUuid = mnUuid;
        this.results = results;
        this.errorCodes = errorCodes;
        this.whileCompletion = whileCompletion;
    }

    public void run(MessageReply reply) {
        ApplyLogConfigurationResult result = new ApplyLogConfigurationResult();
        result.setManagementNodeUuid(this.mnUuid);
        // The result is added before the success check, so every reply, failed or not, leaves one
        // entry naming its node; a failure only sets the error code on that entry.
        this.results.add(result);
        if (!reply.isSuccess()) {
            result.setErrorCode(reply.getError());
            // errorCodes is a one-slot array passed in by reference, so the code holding it can
            // read the failure; a later failure overwrites an earlier one. On failure allDone is
            // called instead of done.
            this.errorCodes[0] = reply.getError();
            this.whileCompletion.allDone();
            return;
        }
        this.whileCompletion.done();
    }
}
