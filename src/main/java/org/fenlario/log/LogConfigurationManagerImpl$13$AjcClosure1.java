/*
 * Closure for the task's innermost step: run casts args[0] to the task, takes the chain from state
 * slot 1 (set in runAspected) and calls runBody.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class LogConfigurationManagerImpl$13$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$13$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$13.runBody((LogConfigurationManagerImpl$13) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
