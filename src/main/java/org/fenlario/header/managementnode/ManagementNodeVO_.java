/*
 * JPA static metamodel for ManagementNodeVO; the persistence provider fills uuid, which typed
 * queries such as the node-uuid listing select.
 */
package org.fenlario.header.managementnode;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ManagementNodeVO.class)
public class ManagementNodeVO_ {
    public static volatile SingularAttribute<ManagementNodeVO, String> uuid;
}
