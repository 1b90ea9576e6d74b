package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public interface SyncTaskChain extends AsyncBackup {
    /**
     * Ends the current task: the next task with the same signature may start.
     */
    void next();
}
