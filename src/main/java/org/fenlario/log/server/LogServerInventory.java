package org.fenlario.log.server;

import java.util.regex.Pattern;

public class LogServerInventory {
    /**
     * A JSON field whose name contains "password", in any case, and its string value.
     */
    private static final Pattern PASSWORD_FIELD = Pattern.compile(
            "(\"(?:[^\"\\\\]|\\\\.)*password(?:[^\"\\\\]|\\\\.)*\"\\s*:\\s*)\"(?:[^\"\\\\]|\\\\.)*\"",
            Pattern.CASE_INSENSITIVE);

    private String uuid;
    private String type;
    private String configuration;

    public static LogServerInventory valueOf(LogServerVO vo) {
        LogServerInventory inv = new LogServerInventory();
        inv.uuid = vo.getUuid();
        inv.type = vo.getType();
        inv.configuration = vo.getConfiguration();
        return inv;
    }

    /**
     * Every JSON string value whose field name contains "password" becomes "*****"; the rest of
     * the text is kept as it is.
     */
    public static String maskSensitiveConfiguration(String configuration) {
        return PASSWORD_FIELD.matcher(configuration).replaceAll("$1\"*****\"");
    }

    public String getUuid() {
        return uuid;
    }
}
