/*
 * Around-advice closure that resumes LogConfigurationManagerImpl$5.handleBody with the handler
 * from args[0] and the data map from state[1].
 */
package org.fenlario.log;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class LogConfigurationManagerImpl$5$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$5.handleBody((LogConfigurationManagerImpl$5)args[0], (Map)state[1]);
        return null;
    }
}
