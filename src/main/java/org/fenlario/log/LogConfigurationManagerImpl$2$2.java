/*
 * Bus callback that reports one reply to a WhileCompletion loop, recording a failed reply's error
 * before marking that step done.
 */
package org.fenlario.log;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class LogConfigurationManagerImpl$2$2 extends CloudBusCallBack {
    final LogConfigurationManagerImpl$2 task;
    private final WhileCompletion completion;

    LogConfigurationManagerImpl$2$2(LogConfigurationManagerImpl$2 task, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, WhileCompletion completion) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.completion = completion;
    }

    public void run(MessageReply reply) {
        // Failure and success both end in done(); a failure only adds the reply's error to the
        // completion first.
        if (!reply.isSuccess()) {
            this.completion.addError(reply.getError());
            this.completion.done();
            return;
        }
        this.completion.done();
    }
}
