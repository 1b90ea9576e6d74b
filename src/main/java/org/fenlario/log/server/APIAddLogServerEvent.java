/*
 * Event that answers an API message and carries one log server's inventory, null until
 * setInventory is called.
 */
package org.fenlario.log.server;

import org.fenlario.header.message.APIEvent;

public class APIAddLogServerEvent extends APIEvent {
    private LogServerInventory inventory;

    /**
     * apiId names the answered message.
     */
    public APIAddLogServerEvent(String apiId) {
        super(apiId);
    }

    public LogServerInventory getInventory() {
        return inventory;
    }

    public void setInventory(LogServerInventory inventory) {
        this.inventory = inventory;
    }
}
