/*
 * Around closure that, when the advice proceeds, forwards the completion from args[0] and the
 * string kept in its state to successBody.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;

public class LogConfigurationManagerImpl$8$AjcClosure1 extends AroundClosure {
   public LogConfigurationManagerImpl$8$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$8.successBody((LogConfigurationManagerImpl$8)args[0], (String)state[1]);
      return null;
   }
}
