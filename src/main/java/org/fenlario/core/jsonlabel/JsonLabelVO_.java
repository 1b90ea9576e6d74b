/*
 * JPA static metamodel for JsonLabelVO: the persistence provider fills these fields on startup,
 * and Q and SQL read their names to build queries.
 */
package org.fenlario.core.jsonlabel;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(JsonLabelVO.class)
public class JsonLabelVO_ {
    public static volatile SingularAttribute<JsonLabelVO, Long> id;
    public static volatile SingularAttribute<JsonLabelVO, String> labelKey;
    public static volatile SingularAttribute<JsonLabelVO, String> labelValue;
    public static volatile SingularAttribute<JsonLabelVO, String> resourceUuid;
}
