package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that CompletionSingleCallAspect runs from successAspected. It calls
 * LogConfigurationManagerImpl$1.successBody with the completion and its String value, then returns
 * null.
 */
public class LogConfigurationManagerImpl$1$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$1$AjcClosure1(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$1.successBody((LogConfigurationManagerImpl$1) args[0], (String) state[1]);
        return null;
    }
}
