/*
 * Pins down the behaviour the log service depends on in While, SimpleFlowChain and ThreadFacade.
 * Each test records events in the shared log list and then compares their order. The tests show: a
 * While loop runs its items in order and stops early on allDone; a failing flow rolls back every
 * started flow, itself included, newest first; ThreadFacade queues tasks that share a sync
 * signature.
 */
package org.fenlario.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.SimpleFlowChain;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.junit.jupiter.api.Test;

class PlatformRulesTest {
    private final List<String> log = new ArrayList<>();

    private WhileDoneCompletion whileDone() {
        return new WhileDoneCompletion(null) {
            public void done(ErrorCodeList errors) {
                // Logs how many errors the loop gathered through addError.
                log.add("done " + errors.getCauses().size());
            }
        };
    }

    @Test
    void whileRunsItemsInOrderAndAllDoneEndsTheLoop() {
        // Every item adds an error, but b calls allDone, which ends the loop, so c never runs and
        // the result is done 2.
        new While<>(List.of("a", "b", "c")).each((item, completion) -> {
            log.add(item);
            completion.addError(new ErrorCode("E", item));
            if (item.equals("b")) {
                completion.allDone();
            } else {
                completion.done();
            }
        }).run(whileDone());
        // An empty list reaches the done completion at once with no causes, so the result is done
        // 0.
        new While<>(List.<String>of()).each((item, completion) -> log.add(item)).run(whileDone());

        assertEquals(List.of("a", "b", "done 2", "done 0"), log);
    }

    private Flow flow(String name, boolean fails) {
        return new Flow() {
            public void run(FlowTrigger trigger, Map data) {
                log.add("run " + name);
                if (fails) {
                    trigger.fail(new ErrorCode("E", name));
                } else {
                    trigger.next();
                }
            }

            public void rollback(FlowRollback trigger, Map data) {
                log.add("rollback " + name);
                // Without this call, the chain would not go on to the older flow or to the error
                // handler.
                trigger.rollback();
            }
        };
    }

    @Test
    void aFailingFlowRollsBackEveryStartedFlowNewestFirst() {
        // Flow 2 fails, so flow 3 never runs. Flow 2 is itself rolled back before flow 1, then
        // only the error handler runs, with details 2.
        new SimpleFlowChain().then(flow("1", false)).then(flow("2", true)).then(flow("3", false))
                .done(new FlowDoneHandler(null) {
                    public void handle(Map data) {
                        log.add("done");
                    }
                })
                .error(new FlowErrorHandler(null) {
                    public void handle(ErrorCode error, Map data) {
                        log.add("error " + error.getDetails());
                    }
                }).start();

        assertEquals(List.of("run 1", "run 2", "rollback 2", "rollback 1", "error 2"), log);
    }

    private ChainTask task(String name, String signature, List<SyncTaskChain> chains) {
        return new ChainTask(null) {
            public String getSyncSignature() {
                return signature;
            }

            public void run(SyncTaskChain chain) {
                log.add(name);
                chains.add(chain);
            }

            public String getName() {
                return name;
            }
        };
    }

    @Test
    void tasksWithOneSignatureQueueAndOthersRunAtOnce() {
        ThreadFacade thdf = new ThreadFacade();
        List<SyncTaskChain> chains = new ArrayList<>();

        // a1 and a2 share signature a, so a2 waits; b1 has a signature of its own and runs at
        // once.
        thdf.chainSubmit(task("a1", "a", chains));
        thdf.chainSubmit(task("a2", "a", chains));
        thdf.chainSubmit(task("b1", "b", chains));
        assertEquals(List.of("a1", "b1"), log);

        // Index 0 holds a1's chain; its next frees signature a, and a2 then runs.
        chains.get(0).next();
        assertEquals(List.of("a1", "b1", "a2"), log);
    }
}
