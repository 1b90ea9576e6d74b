package org.fenlario.log;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that CompletionSingleCallAspect runs from successAspected. It calls
 * LogConfigurationManagerImpl$12.successBody with the completion and the result list, returning
 * null.
 */
public class LogConfigurationManagerImpl$12$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$12$AjcClosure1(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$12.successBody((LogConfigurationManagerImpl$12) args[0], (List) state[1]);
        return null;
    }
}
