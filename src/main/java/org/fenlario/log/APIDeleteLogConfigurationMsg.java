/*
 * API request naming, by id, the log configuration to delete.
 */
package org.fenlario.log;

import org.fenlario.header.message.APIMessage;

public class APIDeleteLogConfigurationMsg extends APIMessage {
    private long configId;

    public long getConfigId() {
        return configId;
    }
}
