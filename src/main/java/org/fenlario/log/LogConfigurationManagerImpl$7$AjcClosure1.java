/*
 * Around-advice closure that resumes LogConfigurationManagerImpl$7.runBody with the outer object
 * from args[0] and the task chain from state[1].
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class LogConfigurationManagerImpl$7$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$7.runBody((LogConfigurationManagerImpl$7)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
