/*
 * Closure for the success path's innermost step: run casts args[0] to the completion, takes the
 * inventory from state slot 1 (set in successAspected) and calls successBody.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.log.server.LogServerInventory;

public class LogConfigurationManagerImpl$2$1$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$2$1.successBody((LogConfigurationManagerImpl$2$1) args[0], (LogServerInventory) this.state[1]);
        return null;
    }
}
