/*
 * Around-advice closure that resumes LogConfigurationManagerImpl$7$2.doneBody with the handler
 * from args[0] and the error list from state[1].
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LogConfigurationManagerImpl$7$2$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$7$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$7$2.doneBody((LogConfigurationManagerImpl$7$2)args[0], (ErrorCodeList)state[1]);
        return null;
    }
}
