/*
 * Reply a node sends after applying a configuration: value is the text it reports, masked where a
 * field is a password, and managementNodeUuid names the node that replied.
 */
package org.fenlario.log;

import org.fenlario.header.message.MessageReply;

public class AddLogConfigurationReply extends MessageReply {
    private String value;
    private String managementNodeUuid;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public void setManagementNodeUuid(String managementNodeUuid) {
        this.managementNodeUuid = managementNodeUuid;
    }
}
