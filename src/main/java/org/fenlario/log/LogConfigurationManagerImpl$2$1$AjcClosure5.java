/*
 * Closure for the failure path's innermost step: run casts args[0] to the completion, takes the
 * error code from state slot 1 (set in failAspected) and calls failBody.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$2$1$AjcClosure5 extends AroundClosure {
    public LogConfigurationManagerImpl$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$2$1.failBody((LogConfigurationManagerImpl$2$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
