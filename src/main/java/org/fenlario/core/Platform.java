/*
 * Gives this node a stable id derived from its host name and hands out random ids for new records,
 * both as 32 hex digits without dashes.
 */
package org.fenlario.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Platform {
    private static final String managementServerId = nameUuid(hostName());

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // Every host whose name cannot be resolved gets the id derived from "localhost".
            return "localhost";
        }
    }

    /**
     * A name-based UUID has 36 characters including four dashes, so the result is 32 hex digits,
     * and equal names always give equal ids.
     */
    private static String nameUuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /**
     * This node's uuid: the same on every start on this host.
     */
    public static String getManagementServerId() {
        return managementServerId;
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
