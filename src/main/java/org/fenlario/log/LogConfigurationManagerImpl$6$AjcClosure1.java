/*
 * Around-advice closure that resumes LogConfigurationManagerImpl$6.handleBody with the handler
 * from args[0], and the error code and data map from state[1] and state[2].
 */
package org.fenlario.log;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$6$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$6.handleBody((LogConfigurationManagerImpl$6)args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
