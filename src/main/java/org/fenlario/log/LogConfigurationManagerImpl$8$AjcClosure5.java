/*
 * Around closure created by failGuarded; proceeding calls failBody with the completion from
 * args[0] and the ErrorCode held in state slot 1.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$8$AjcClosure5 extends AroundClosure {
   public LogConfigurationManagerImpl$8$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$8.failBody((LogConfigurationManagerImpl$8)args[0], (ErrorCode)state[1]);
      return null;
   }
}
