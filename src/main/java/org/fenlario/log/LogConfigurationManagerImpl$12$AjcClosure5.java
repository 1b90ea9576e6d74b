package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure that CompletionSingleCallAspect runs from failAspected. It calls
 * LogConfigurationManagerImpl$12.failBody with the completion and the ErrorCode, returning null.
 */
public class LogConfigurationManagerImpl$12$AjcClosure5 extends AroundClosure {
    public LogConfigurationManagerImpl$12$AjcClosure5(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$12.failBody((LogConfigurationManagerImpl$12) args[0], (ErrorCode) state[1]);
        return null;
    }
}
