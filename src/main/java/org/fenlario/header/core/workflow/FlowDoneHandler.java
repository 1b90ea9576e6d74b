/*
 * Called by SimpleFlowChain with the shared data map after the last flow has called next.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.AsyncBackupHolder;

public abstract class FlowDoneHandler extends AsyncBackupHolder {
    protected FlowDoneHandler(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void handle(Map data);
}
