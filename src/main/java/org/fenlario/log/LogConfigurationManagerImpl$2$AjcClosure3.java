/*
 * Closure for the task's outer step: run casts args[0] to the task, takes the chain from state
 * slot 1 (set in run) and calls runAspected.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class LogConfigurationManagerImpl$2$AjcClosure3 extends AroundClosure {
    public LogConfigurationManagerImpl$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$2.runAspected((LogConfigurationManagerImpl$2) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
