/*
 * Reply to a bus message. It is successful until setError stores an error and marks failure, so
 * getError returns null while isSuccess is true.
 */
package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

public class MessageReply {
    private boolean success = true;
    private ErrorCode error;

    public boolean isSuccess() {
        return success;
    }

    public ErrorCode getError() {
        return error;
    }

    public void setError(ErrorCode error) {
        this.error = error;
        this.success = false;
    }
}
