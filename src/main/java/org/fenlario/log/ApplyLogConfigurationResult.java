/*
 * Pairs a node uuid with that node's error, if there was one; the rollback in
 * LogConfigurationManagerImpl$9 reads only the uuid to pick the node that gets its delete.
 */
package org.fenlario.log;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * One management node's answer to an apply request.
 */
public class ApplyLogConfigurationResult {
    private String managementNodeUuid;
    private ErrorCode errorCode;

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public void setManagementNodeUuid(String managementNodeUuid) {
        this.managementNodeUuid = managementNodeUuid;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
