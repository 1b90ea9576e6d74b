/*
 * Passed to a flow's rollback; calling rollback() lets the chain undo the next older flow.
 */
package org.fenlario.header.core.workflow;

import org.fenlario.header.core.AsyncBackup;

public interface FlowRollback extends AsyncBackup {
    void rollback();
}
