/*
 * Callback for CloudBus.send: run receives the reply, error replies included, and the backups
 * given at construction are what a throw from run fails.
 */
package org.fenlario.core.cloudbus;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.AsyncBackupHolder;
import org.fenlario.header.message.MessageReply;

public abstract class CloudBusCallBack extends AsyncBackupHolder {
    protected CloudBusCallBack(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void run(MessageReply reply);
}
