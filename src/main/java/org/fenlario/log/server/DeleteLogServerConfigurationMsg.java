package org.fenlario.log.server;

import org.fenlario.header.message.Message;

/**
 * Asks one management node to remove a log server's configuration.
 */
public class DeleteLogServerConfigurationMsg extends Message {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
