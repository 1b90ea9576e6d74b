/*
 * Closure that done() hands to the async-backup around advice; running it calls doneBody with
 * args[0] as the completion and state[1] as the ErrorCodeList.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LogConfigurationManagerImpl$4$2$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$4$2$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$4$2.doneBody((LogConfigurationManagerImpl$4$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
