package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Around-advice closure whose run calls LogConfigurationManagerImpl$13$1.failAspected with the
 * object from args[0] and the ErrorCode at state[1], returning null.
 */
public class LogConfigurationManagerImpl$13$1$AjcClosure7 extends AroundClosure {
    public LogConfigurationManagerImpl$13$1$AjcClosure7(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$13$1.failAspected((LogConfigurationManagerImpl$13$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
