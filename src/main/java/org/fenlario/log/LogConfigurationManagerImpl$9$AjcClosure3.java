package org.fenlario.log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.header.core.WhileCompletion;

public class LogConfigurationManagerImpl$9$AjcClosure3 extends AroundClosure {
   public LogConfigurationManagerImpl$9$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Slots follow deleteNodeBody's parameters in order: label inventory, result, loop
      // completion, join point. Reordering breaks the casts.
      LogConfigurationManagerImpl$9.deleteNodeBody((LogConfigurationManagerImpl$9)state[0], (JsonLabelInventory)state[1], (ApplyLogConfigurationResult)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
