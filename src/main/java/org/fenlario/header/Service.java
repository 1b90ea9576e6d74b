package org.fenlario.header;

import org.fenlario.header.message.Message;

/**
 * What the bus delivers messages to, under its id on this management node.
 */
public interface Service {
    String getId();

    void handleMessage(Message msg);
}
