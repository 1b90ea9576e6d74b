package org.fenlario.log;

/**
 * What a node needs to apply a configuration: its text, and the key that the delete messages
 * name (a log server's uuid, or a log configuration's id as text).
 */
public class LogConfigurationStruct {
    private final String key;
    private final String configuration;

    public LogConfigurationStruct(String key, String configuration) {
        this.key = key;
        this.configuration = configuration;
    }

    public String getKey() {
        return key;
    }

    public String getConfiguration() {
        return configuration;
    }
}
