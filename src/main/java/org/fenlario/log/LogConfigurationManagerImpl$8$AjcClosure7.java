/*
 * Around closure that fail hands to backup advice; proceeding calls failGuarded with the
 * completion from args[0] and the ErrorCode from state slot 1.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$8$AjcClosure7 extends AroundClosure {
   public LogConfigurationManagerImpl$8$AjcClosure7(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$8.failGuarded((LogConfigurationManagerImpl$8)args[0], (ErrorCode)state[1]);
      return null;
   }
}
