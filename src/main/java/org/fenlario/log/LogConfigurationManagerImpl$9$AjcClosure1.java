package org.fenlario.log;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;

public class LogConfigurationManagerImpl$9$AjcClosure1 extends AroundClosure {
   public LogConfigurationManagerImpl$9$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Here the target is state[0], not args[0]. Slot order must match applyNodeBody's
      // parameters, or the casts fail.
      LogConfigurationManagerImpl$9.applyNodeBody((LogConfigurationManagerImpl$9)state[0], (LogConfigurationStruct)state[1], (List)state[2], (ErrorCode[])state[3], (String)state[4], (WhileCompletion)state[5], (JoinPoint)state[6]);
      return null;
   }
}
