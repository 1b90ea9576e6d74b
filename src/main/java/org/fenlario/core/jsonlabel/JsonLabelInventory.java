/*
 * Copies a JsonLabelVO's four fields into a plain object with no persistence mapping, built by
 * valueOf to hand out of the persistence layer.
 */
package org.fenlario.core.jsonlabel;

public class JsonLabelInventory {
    private long id;
    private String labelKey;
    private String labelValue;
    private String resourceUuid;

    public static JsonLabelInventory valueOf(JsonLabelVO vo) {
        JsonLabelInventory inv = new JsonLabelInventory();
        inv.id = vo.getId();
        inv.labelKey = vo.getLabelKey();
        inv.labelValue = vo.getLabelValue();
        inv.resourceUuid = vo.getResourceUuid();
        return inv;
    }

    public long getId() {
        return id;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }
}
