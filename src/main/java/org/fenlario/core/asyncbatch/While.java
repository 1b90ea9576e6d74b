/*
 * Loops asynchronously over a snapshot of the items. run stores the done completion and starts the
 * first item. Each item's completion either calls next for the following item or calls end. end is
 * guarded by a compare-and-set flag and calls the done completion once, with a copy of all errors
 * added. each must be called before run.
 */
package org.fenlario.core.asyncbatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Runs a body on each item, one after another: the next item starts when done() is called,
 * allDone() ends the loop at once. The done completion then gets the errors added.
 */
public class While<T> {
    public interface Do<T> {
        void accept(T item, WhileCompletion completion);
    }

    private final Iterator<T> items;
    private final List<ErrorCode> errors = Collections.synchronizedList(new ArrayList<>());
    private final AtomicBoolean ended = new AtomicBoolean();
    private Do<T> body;
    private WhileDoneCompletion doneCompletion;

    public While(Collection<T> items) {
        // Copying means later changes to the caller's collection do not alter the loop.
        this.items = new ArrayList<>(items).iterator();
    }

    public While<T> each(Do<T> body) {
        this.body = body;
        return this;
    }

    public void run(WhileDoneCompletion completion) {
        this.doneCompletion = completion;
        next();
    }

    private void next() {
        if (!items.hasNext()) {
            // An empty collection reaches here at once, so done is called with an empty error list
            // during run itself.
            end();
            return;
        }
        // A body that calls done() synchronously makes next run inside it, so the call stack grows
        // by one level per item.
        body.accept(items.next(), new WhileCompletion() {
            public void done() {
                // After allDone, a late done from an item still running starts no further item.
                if (!ended.get()) {
                    next();
                }
            }

            public void allDone() {
                end();
            }

            public void addError(ErrorCode error) {
                errors.add(error);
            }
        });
    }

    private void end() {
        // done and allDone may both reach end; only the first passes, so the done completion runs
        // once.
        if (ended.compareAndSet(false, true)) {
            doneCompletion.done(new ErrorCodeList(new ArrayList<>(errors)));
        }
    }
}
