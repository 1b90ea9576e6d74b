/*
 * Reply handler for adding a log server: success puts the returned inventory on the event, failure
 * puts the error on it, and both paths publish the event and call chain.next() so the task chain
 * continues whatever the outcome.
 */
package org.fenlario.log;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.log.server.APIAddLogServerEvent;
import org.fenlario.log.server.LogServerInventory;

class LogConfigurationManagerImpl$5$1 extends ReturnValueCompletion<LogServerInventory> {
    final LogConfigurationManagerImpl$5 outer;
    private final APIAddLogServerEvent evt;
    private final SyncTaskChain chain;

    LogConfigurationManagerImpl$5$1(LogConfigurationManagerImpl$5 outer, AsyncBackup one, AsyncBackup[] others,
            APIAddLogServerEvent evt, SyncTaskChain chain) {
        super(one, others);
        this.outer = outer;
        this.evt = evt;
        this.chain = chain;
    }

    @Override
    public void success(LogServerInventory inv) {
        this.evt.setInventory(inv);
        this.outer.impl.bus.publish(this.evt);
        // Reached on both paths, so the chain is released exactly once per reply.
        this.chain.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        this.evt.setError(errorCode);
        this.outer.impl.bus.publish(this.evt);
        this.chain.next();
    }
}
