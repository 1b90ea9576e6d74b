package org.fenlario.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.jsonlabel.JsonLabelInventory;

/**
 * Around-advice closure whose run calls LogConfigurationManagerImpl$13$1.successAspected with the
 * object from args[0] and the JsonLabelInventory at state[1], returning null.
 */
public class LogConfigurationManagerImpl$13$1$AjcClosure3 extends AroundClosure {
    public LogConfigurationManagerImpl$13$1$AjcClosure3(Object[] args) {
      super(args);
    }


    public Object run(Object[] args) {
        LogConfigurationManagerImpl$13$1.successAspected((LogConfigurationManagerImpl$13$1) args[0], (JsonLabelInventory) state[1]);
        return null;
    }
}
