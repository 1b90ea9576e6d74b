/*
 * JPA entity storing one log server under its uuid, with its type and configuration text.
 */
package org.fenlario.log.server;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LogServerVO {
    @Id
    private String uuid;
    private String type;
    /**
     * The column length of 65535 lets long configuration text fit.
     */
    @Column(length = 65535)
    private String configuration;

    /**
     * No-argument constructor that JPA uses to build instances when loading rows.
     */
    protected LogServerVO() {
    }

    public LogServerVO(String uuid, String type, String configuration) {
        this.uuid = uuid;
        this.type = type;
        this.configuration = configuration;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getConfiguration() {
        return configuration;
    }
}
