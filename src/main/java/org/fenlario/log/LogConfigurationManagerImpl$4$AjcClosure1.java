/*
 * Closure that carries every argument of applyNodeBody in its state array and ignores args:
 * state[0] to state[6] are the outer object, configuration struct, result list, error slot,
 * String, loop completion and join point, in that order.
 */
package org.fenlario.log;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$4$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$4$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$4.applyNodeBody((LogConfigurationManagerImpl$4) state[0], (LogConfigurationStruct) state[1], (List) state[2], (ErrorCode[]) state[3], (String) state[4], (WhileCompletion) state[5], (JoinPoint) state[6]);
        return null;
    }
}
