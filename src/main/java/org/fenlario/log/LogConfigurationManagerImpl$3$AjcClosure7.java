/*
 * Closure that fail() hands to the async-backup around advice; running it calls failCall with
 * args[0] as the completion and state[1] as the error.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$3$AjcClosure7 extends AroundClosure {
    public LogConfigurationManagerImpl$3$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$3.failCall((LogConfigurationManagerImpl$3) args[0], (ErrorCode) state[1]);
        return null;
    }
}
