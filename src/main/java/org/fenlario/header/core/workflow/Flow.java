/*
 * One step of a SimpleFlowChain, with an undo step for when a later flow fails.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

public interface Flow {
    void run(FlowTrigger trigger, Map data);

    void rollback(FlowRollback trigger, Map data);
}
