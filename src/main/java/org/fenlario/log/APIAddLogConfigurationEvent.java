/*
 * Answer to an add-log-configuration call; on success it carries the stored label's inventory,
 * whose id also names the configuration file on each node.
 */
package org.fenlario.log;

import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.header.message.APIEvent;

public class APIAddLogConfigurationEvent extends APIEvent {
    private JsonLabelInventory inventory;

    public APIAddLogConfigurationEvent(String apiId) {
        super(apiId);
    }

    public JsonLabelInventory getInventory() {
        return inventory;
    }

    public void setInventory(JsonLabelInventory inventory) {
        this.inventory = inventory;
    }
}
