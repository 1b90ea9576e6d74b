package org.fenlario.log;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that AsyncBackupAspect runs from LogConfigurationManagerImpl$10.handle. It calls
 * handleBody with the done handler and the flow's data map.
 */
public class LogConfigurationManagerImpl$10$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$10$AjcClosure1(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$10.handleBody((LogConfigurationManagerImpl$10) args[0], (Map) state[1]);
        return null;
    }
}
