/*
 * Around closure the bus callback gives to backup advice; proceeding calls runBody with the
 * callback from args[0] and the MessageReply from state slot 1.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class LogConfigurationManagerImpl$9$1$AjcClosure1 extends AroundClosure {
   public LogConfigurationManagerImpl$9$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$9$1.runBody((LogConfigurationManagerImpl$9$1)args[0], (MessageReply)state[1]);
      return null;
   }
}
