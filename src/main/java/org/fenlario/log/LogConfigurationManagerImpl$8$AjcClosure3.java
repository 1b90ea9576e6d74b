/*
 * Around closure that success gives to backup advice; proceeding calls successGuarded with the
 * completion from args[0] and the saved string.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;

public class LogConfigurationManagerImpl$8$AjcClosure3 extends AroundClosure {
   public LogConfigurationManagerImpl$8$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$8.successGuarded((LogConfigurationManagerImpl$8)args[0], (String)state[1]);
      return null;
   }
}
