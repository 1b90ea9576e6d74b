/*
 * API request to add a log configuration of a type; the fields have no setters and are filled from
 * JSON.
 */
package org.fenlario.log;

import org.fenlario.header.message.APIMessage;

public class APIAddLogConfigurationMsg extends APIMessage {
    private String type;
    private String configuration;

    public String getType() {
        return type;
    }

    public String getConfiguration() {
        return configuration;
    }
}
