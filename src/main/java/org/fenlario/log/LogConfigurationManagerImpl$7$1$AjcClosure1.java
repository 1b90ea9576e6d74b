/*
 * Around-advice closure that resumes LogConfigurationManagerImpl$7$1.runBody with the callback
 * from args[0] and the bus reply from state[1].
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class LogConfigurationManagerImpl$7$1$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$7$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$7$1.runBody((LogConfigurationManagerImpl$7$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
