package org.fenlario.log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

/**
 * Resumes the body of LogConfigurationManagerImpl$7.deleteNode. The target and all arguments come
 * from state, with the join point last at state[4].
 */
public class LogConfigurationManagerImpl$7$AjcClosure5 extends AroundClosure {
    public LogConfigurationManagerImpl$7$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$7.deleteNodeBody((LogConfigurationManagerImpl$7)state[0], (APIDeleteLogConfigurationMsg)state[1], (String)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
