/*
 * Guards an advised method's body rather than a callback object: on a throw it logs the method's
 * short signature and passes the same INTERNAL_ERROR to each argument of the call. Completions,
 * triggers, loop completions and task chains among the arguments are failed, and
 * AsyncBackupAspect.fail skips the rest.
 */
package org.fenlario.core.aspect;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * A throw from the body fails the completions among the join point's arguments.
 */
public class AsyncSafeAspect {
    private static final Logger logger = LogManager.getLogger(AsyncSafeAspect.class);
    private static final AsyncSafeAspect aspect = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return aspect;
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint point) {
        try {
            // getThis() is null when the advised method is static; it is only handed on to the
            // closure.
            AsyncBackupAspect.proceed(closure, point.getThis());
        } catch (RuntimeException | Error e) {
            logger.warn("unhandled exception in " + point.getSignature().toShortString(), e);
            ErrorCode error = new ErrorCode("INTERNAL_ERROR", e.toString());
            for (Object arg : point.getArgs()) {
                AsyncBackupAspect.fail(arg, error);
            }
        }
    }
}
