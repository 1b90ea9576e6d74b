package org.fenlario.log;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AsyncBackupAspect runs from success. It calls
 * LogConfigurationManagerImpl$12.successAspected, which adds the single-call layer.
 */
public class LogConfigurationManagerImpl$12$AjcClosure3 extends AroundClosure {
    public LogConfigurationManagerImpl$12$AjcClosure3(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$12.successAspected((LogConfigurationManagerImpl$12) args[0], (List) state[1]);
        return null;
    }
}
