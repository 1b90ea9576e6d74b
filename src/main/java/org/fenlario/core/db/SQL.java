/*
 * Builds an HQL delete on one entity from equality conditions joined by "and" and runs it in its
 * own transaction.
 */
package org.fenlario.core.db;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.metamodel.SingularAttribute;

import org.hibernate.query.Query;

/**
 * A statement on one entity: SQL.New(JsonLabelVO.class).eq(JsonLabelVO_.id, id).delete().
 * Values go in as parameters.
 */
public class SQL {
    private final Class<?> entity;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    private SQL(Class<?> entity) {
        this.entity = entity;
    }

    public static SQL New(Class<?> entity) {
        return new SQL(entity);
    }

    public SQL eq(SingularAttribute attribute, Object value) {
        // Conditions are keyed by attribute name, so a second eq on the same attribute replaces
        // its value.
        conditions.put(attribute.getName(), value);
        return this;
    }

    public int delete() {
        // For eq(id, 5).eq(resourceUuid, u) this gives "id = :id and resourceUuid =
        // :resourceUuid". At least one eq is needed, since the where keyword is always written.
        String where = conditions.keySet().stream().map(name -> name + " = :" + name).collect(Collectors.joining(" and "));
        return DatabaseFacade.transaction(session -> {
            Query query = session.createQuery("delete from " + entity.getName() + " where " + where);
            conditions.forEach(query::setParameter);
            // The count returned is the number of rows deleted.
            return query.executeUpdate();
        });
    }
}
