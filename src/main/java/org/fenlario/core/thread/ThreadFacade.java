package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Tasks with one sync signature run one after another, the next when the running one calls
 * next(); tasks with other signatures run at once. A task runs on the thread that frees its turn.
 */
public class ThreadFacade {
    private final Map<String, Deque<ChainTask>> queues = new HashMap<>();

    public void chainSubmit(ChainTask task) {
        String signature = task.getSyncSignature();
        synchronized (this) {
            Deque<ChainTask> queue = queues.computeIfAbsent(signature, k -> new ArrayDeque<>());
            queue.add(task);
            if (queue.size() > 1) {
                return;
            }
        }
        start(signature, task);
    }

    private void start(String signature, ChainTask task) {
        task.run(new SyncTaskChain() {
            private boolean called;

            public void next() {
                ChainTask following;
                synchronized (ThreadFacade.this) {
                    if (called) {
                        return;
                    }
                    called = true;
                    Deque<ChainTask> queue = queues.get(signature);
                    queue.poll();
                    following = queue.peek();
                    if (following == null) {
                        queues.remove(signature);
                    }
                }
                if (following != null) {
                    start(signature, following);
                }
            }
        });
    }
}
