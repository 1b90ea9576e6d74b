package org.fenlario.log;

import org.fenlario.header.message.Message;

/**
 * Asks one management node to remove a log configuration it applied.
 */
public class DeleteLogConfigurationMsg extends Message {
    private long configId;

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }
}
