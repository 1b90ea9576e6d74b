package org.fenlario.header.managementnode;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One row for each management node; apply and delete messages go to every node listed here.
 */
@Entity
public class ManagementNodeVO {
    @Id
    private String uuid;

    protected ManagementNodeVO() {
    }

    public ManagementNodeVO(String uuid) {
        this.uuid = uuid;
    }
}
