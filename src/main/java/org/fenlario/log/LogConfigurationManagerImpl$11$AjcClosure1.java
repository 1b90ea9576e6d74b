package org.fenlario.log;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure that AsyncBackupAspect runs from LogConfigurationManagerImpl$11.handle. It calls
 * handleBody with the error handler, the flow's error code and its data map.
 */
public class LogConfigurationManagerImpl$11$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$11$AjcClosure1(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$11.handleBody((LogConfigurationManagerImpl$11) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
