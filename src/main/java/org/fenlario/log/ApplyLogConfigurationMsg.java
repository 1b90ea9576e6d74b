package org.fenlario.log;

import org.fenlario.header.message.Message;

/**
 * Asks one management node to apply a configuration; answered with an AddLogConfigurationReply.
 */
public class ApplyLogConfigurationMsg extends Message {
    private LogConfigurationStruct struct;

    public LogConfigurationStruct getStruct() {
        return struct;
    }

    public void setStruct(LogConfigurationStruct struct) {
        this.struct = struct;
    }
}
