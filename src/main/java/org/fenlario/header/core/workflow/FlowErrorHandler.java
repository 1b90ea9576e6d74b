/*
 * Base for a flow chain's error callback: handle gets the failing ErrorCode and the chain's data
 * map, after rollback has run, as PlatformRulesTest shows.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.AsyncBackupHolder;
import org.fenlario.header.errorcode.ErrorCode;

public abstract class FlowErrorHandler extends AsyncBackupHolder {
    protected FlowErrorHandler(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void handle(ErrorCode errorCode, Map data);
}
