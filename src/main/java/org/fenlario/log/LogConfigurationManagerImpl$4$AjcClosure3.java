/*
 * Closure that carries all of deleteNodeBody's arguments in state and ignores args: state[0] to
 * state[4] are the outer object, server inventory, result, loop completion and join point, so
 * whoever fills the array must keep this order.
 */
package org.fenlario.log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.log.server.LogServerInventory;

public class LogConfigurationManagerImpl$4$AjcClosure3 extends AroundClosure {
    public LogConfigurationManagerImpl$4$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$4.deleteNodeBody((LogConfigurationManagerImpl$4) state[0], (LogServerInventory) state[1], (ApplyLogConfigurationResult) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
