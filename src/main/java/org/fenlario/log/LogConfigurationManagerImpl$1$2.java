/*
 * Handles one management node's reply while a log configuration is applied node by node. Each
 * reply adds an ApplyLogConfigurationResult tagged with mnUuid to the results list, whether it
 * succeeded or not. A success advances the WhileCompletion with done(). A failure ends it at once
 * with allDone().
 */
package org.fenlario.log;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LogConfigurationManagerImpl$1$2 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$1 outer;
    /**
     * errorCode is a one-slot array, so a failure can be written through a final field and read by
     * any holder of the same array.
     */
    private final String mnUuid;  private final List results;  private final ErrorCode[] errorCode;  private final WhileCompletion whileCompletion;
    LogConfigurationManagerImpl$1$2(LogConfigurationManagerImpl$1 outer, AsyncBackup backup, AsyncBackup[] backups, String mnUuid, List results, ErrorCode[] errorCode, WhileCompletion whileCompletion) {
        super(backup, backups); this.outer = outer; this.mnUuid = mnUuid; this.results = results; this.errorCode = errorCode; this.whileCompletion = whileCompletion;
    }


        public void run(MessageReply reply) {
            ApplyLogConfigurationResult result = new ApplyLogConfigurationResult();
            result.setManagementNodeUuid(mnUuid);
            results.add(result);

            // On failure the node's result keeps the error, errorCode[0] records it (a later
            // failure overwrites an earlier one), and allDone() stops the loop instead of done().
            if (!reply.isSuccess()) {
                result.setErrorCode(reply.getError());
                errorCode[0] = reply.getError();
                whileCompletion.allDone();
                return;
            }

            whileCompletion.done();
        }
    }
