/*
 * Answer to a delete-log-configuration call; it carries only success or an error.
 */
package org.fenlario.log;

import org.fenlario.header.message.APIEvent;

public class APIDeleteLogConfigurationEvent extends APIEvent {
    public APIDeleteLogConfigurationEvent(String apiId) {
        super(apiId);
    }
}
