/*
 * Closure that, when run, delivers a stored result list to successUpdate, taking the completion
 * object from args[0] and the list from state[1].
 */
package org.fenlario.log;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class LogConfigurationManagerImpl$3$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$3$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$3.successUpdate((LogConfigurationManagerImpl$3) args[0], (List) state[1]);
        return null;
    }
}
