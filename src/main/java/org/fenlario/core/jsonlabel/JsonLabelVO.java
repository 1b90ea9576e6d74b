/*
 * Persistent row holding one label, a key and its JSON text, for one resource.
 */
package org.fenlario.core.jsonlabel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A JSON text stored under a key for a resource.
 */
@Entity
public class JsonLabelVO {
    /**
     * The database assigns the id on insert; before persist it is 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private String labelKey;
    /**
     * Values longer than the default column length of 255 fit, up to 65535 characters.
     */
    @Column(length = 65535)
    private String labelValue;
    private String resourceUuid;

    /**
     * JPA needs a no-argument constructor to load rows; other classes build labels through the
     * full constructor.
     */
    protected JsonLabelVO() {
    }

    public JsonLabelVO(String labelKey, String labelValue, String resourceUuid) {
        this.labelKey = labelKey;
        this.labelValue = labelValue;
        this.resourceUuid = resourceUuid;
    }

    public long getId() {
        return id;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }
}
