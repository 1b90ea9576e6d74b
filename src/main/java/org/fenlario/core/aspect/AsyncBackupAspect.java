/*
 * Guards callback bodies so that a throw does not leave the waiting operation hanging. Each of the
 * seven entry points passes its holder and closure to around, which runs the body through proceed
 * and, on a RuntimeException or Error, fails each backup the holder was built with. proceed and
 * fail are shared with the other aspects in this package: proceed turns checked throwables into
 * unchecked ones, and fail maps each backup type to the call that ends its wait. aspectOf returns
 * one stateless instance.
 */
package org.fenlario.core.aspect;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackupHolder;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Runs a callback's body; if it throws, logs it and fails the callback's backups, so whoever
 * waits on them goes on.
 */
public class AsyncBackupAspect {
    private static final Logger logger = LogManager.getLogger(AsyncBackupAspect.class);
    private static final AsyncBackupAspect aspect = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return aspect;
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(AsyncBackupHolder target, AroundClosure closure) {
        around(target, closure);
    }

    private void around(AsyncBackupHolder target, AroundClosure closure) {
        try {
            proceed(closure, target);
        } catch (RuntimeException | Error e) {
            logger.warn("unhandled exception in " + target.getClass().getName(), e);
            ErrorCode error = new ErrorCode("INTERNAL_ERROR", e.toString());
            // The same error goes to each backup in the order given to the holder's constructor.
            target.getBackups().forEach(backup -> fail(backup, error));
        }
    }

    /**
     * Runs the closure on target. The closures throw nothing checked; anything else is wrapped.
     */
    static void proceed(AroundClosure closure, Object target) {
        try {
            closure.run(new Object[]{target});
        } catch (RuntimeException | Error e) {
            // Unchecked throwables pass through unchanged, so callers see the original type.
            throw e;
        } catch (Throwable t) {
            // closure.run declares Throwable; wrapping checked ones lets around and the other
            // aspects catch only RuntimeException and Error.
            throw new IllegalStateException(t);
        }
    }

    static void fail(Object backup, ErrorCode error) {
        // The first matching type wins, so a backup that is two of these types gets only the
        // earlier call, and objects of any other type are skipped. A rollback gets no error, only
        // the signal to continue. A loop completion gets the error added before done, so the error
        // is in the list when the loop moves on or ends. A task chain is released so the next task
        // with its signature can start.
        if (backup instanceof ReturnValueCompletion) {
            ((ReturnValueCompletion<?>) backup).fail(error);
        } else if (backup instanceof FlowTrigger) {
            ((FlowTrigger) backup).fail(error);
        } else if (backup instanceof FlowRollback) {
            ((FlowRollback) backup).rollback();
        } else if (backup instanceof WhileCompletion) {
            ((WhileCompletion) backup).addError(error);
            ((WhileCompletion) backup).done();
        } else if (backup instanceof SyncTaskChain) {
            ((SyncTaskChain) backup).next();
        }
    }
}
