/*
 * Unit for ThreadFacade.chainSubmit: tasks with equal getSyncSignature run one at a time, and run
 * must call next() on the chain to release it.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.AsyncBackupHolder;

public abstract class ChainTask extends AsyncBackupHolder {
    protected ChainTask(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract String getSyncSignature();

    public abstract void run(SyncTaskChain chain);

    public abstract String getName();
}
