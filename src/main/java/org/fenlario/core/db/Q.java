/*
 * Builds a read-only HQL select of chosen attributes from one entity and runs it in its own
 * transaction.
 */
package org.fenlario.core.db;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.SingularAttribute;

/**
 * A query on one entity: Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues().
 */
public class Q {
    private final Class<?> entity;
    private SingularAttribute[] attributes;

    private Q(Class<?> entity) {
        this.entity = entity;
    }

    public static Q New(Class<?> entity) {
        return new Q(entity);
    }

    public Q select(SingularAttribute... attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * select must come before this. With one attribute, such as ManagementNodeVO_.uuid, the query
     * is "select uuid from org.fenlario.header.managementnode.ManagementNodeVO" and each element
     * is that value; with several attributes, each element is an Object[] in the order given.
     */
    public <V> List<V> listValues() {
        String names = Arrays.stream(attributes).map(Attribute::getName).collect(Collectors.joining(", "));
        return DatabaseFacade.transaction(session ->
                session.createQuery("select " + names + " from " + entity.getName()).list());
    }
}
