/*
 * Result callback for an asynchronous operation: success or fail ends it, and
 * CompletionSingleCallAspect drops any repeat. Being an AsyncBackup itself, it can be failed when
 * a callback holding it throws.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class ReturnValueCompletion<T> extends AsyncBackupHolder implements AsyncBackup {
    protected ReturnValueCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success(T returnValue);

    public abstract void fail(ErrorCode errorCode);
}
