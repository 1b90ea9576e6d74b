/*
 * User request holding a log server's type and configuration text; both fields have getters but no
 * setters.
 */
package org.fenlario.log.server;

import org.fenlario.header.message.APIMessage;

public class APIAddLogServerMsg extends APIMessage {
    private String type;
    private String configuration;

    public String getType() {
        return type;
    }

    public String getConfiguration() {
        return configuration;
    }
}
