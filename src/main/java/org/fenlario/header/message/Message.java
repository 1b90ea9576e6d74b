/*
 * Base of every bus message: each instance gets a new id from Platform.getUuid when it is created,
 * and serviceId holds the destination the bus routes by.
 */
package org.fenlario.header.message;

import org.fenlario.core.Platform;
import org.fenlario.header.core.AsyncBackup;

public class Message implements AsyncBackup {
    private String id = Platform.getUuid();
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
