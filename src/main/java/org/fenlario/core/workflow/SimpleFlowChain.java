/*
 * Steps through the flows one at a time over a shared data map. Each flow gets this chain as its
 * trigger: next starts the following flow or, after the last one, the done handler. fail records
 * the error and walks back through the started flows.
 */
package org.fenlario.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Runs flows in order over one data map. fail() rolls back every flow that has started, the
 * failing one included, newest first, then calls the error handler.
 */
public class SimpleFlowChain implements FlowTrigger {
    private final List<Flow> flows = new ArrayList<>();
    private final Map data = new HashMap();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    /**
     * Counts the flows started. It is also the index of the next flow to run, and during rollback
     * it is the number still to undo.
     */
    private int started;
    private ErrorCode error;

    public SimpleFlowChain then(Flow flow) {
        flows.add(flow);
        return this;
    }

    public SimpleFlowChain done(FlowDoneHandler handler) {
        this.doneHandler = handler;
        return this;
    }

    public SimpleFlowChain error(FlowErrorHandler handler) {
        this.errorHandler = handler;
        return this;
    }

    public void start() {
        next();
    }

    public void next() {
        // With no flows, start goes straight to the done handler.
        if (started == flows.size()) {
            doneHandler.handle(data);
            return;
        }
        // started is raised before run, so a flow that fails from within its own run is counted
        // and rolled back too. With three flows, if the second fails, started is 2, so the second
        // and then the first roll back before the error handler runs.
        flows.get(started++).run(this, data);
    }

    public void fail(ErrorCode errorCode) {
        this.error = errorCode;
        rollback();
    }

    private void rollback() {
        if (started == 0) {
            errorHandler.handle(error, data);
            return;
        }
        // Each flow's rollback must call the trigger to reach the previous flow; a flow that never
        // calls it stops the chain before the error handler.
        flows.get(--started).rollback(this::rollback, data);
    }
}
