/*
 * Receives the errors a While loop collected, once, through done, when the loop ends.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCodeList;

public abstract class WhileDoneCompletion extends AsyncBackupHolder {
    protected WhileDoneCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void done(ErrorCodeList errorCodeList);
}
