package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AsyncBackupAspect runs from success. It calls
 * LogConfigurationManagerImpl$1.successAspected, which adds the single-call layer before the body.
 */
public class LogConfigurationManagerImpl$1$AjcClosure3 extends AroundClosure {
    public LogConfigurationManagerImpl$1$AjcClosure3(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$1.successAspected((LogConfigurationManagerImpl$1) args[0], (String) state[1]);
        return null;
    }
}
