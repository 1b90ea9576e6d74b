/*
 * Around closure the rollback loop's done completion gives to backup advice; proceeding calls
 * doneBody with the completion from args[0] and the ErrorCodeList from state.
 */
package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LogConfigurationManagerImpl$9$3$AjcClosure1 extends AroundClosure {
   public LogConfigurationManagerImpl$9$3$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      LogConfigurationManagerImpl$9$3.doneBody((LogConfigurationManagerImpl$9$3)args[0], (ErrorCodeList)state[1]);
      return null;
   }
}
