/*
 * Closure that run() hands to the async-backup around advice; running it calls runBody with
 * args[0] as the callback and state[1] as the message reply.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class LogConfigurationManagerImpl$4$1$AjcClosure1 extends AroundClosure {
    public LogConfigurationManagerImpl$4$1$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        LogConfigurationManagerImpl$4$1.runBody((LogConfigurationManagerImpl$4$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
