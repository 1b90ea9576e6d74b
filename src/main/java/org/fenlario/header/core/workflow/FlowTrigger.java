/*
 * Passed to a flow's run: next() starts the following flow, and fail() stops the chain and starts
 * rollback.
 */
package org.fenlario.header.core.workflow;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;

public interface FlowTrigger extends AsyncBackup {
    void next();

    void fail(ErrorCode errorCode);
}
