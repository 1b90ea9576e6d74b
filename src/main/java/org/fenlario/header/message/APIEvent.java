/*
 * Answer to an API message, tagged with its id. It starts successful, and setError stores the
 * error and sets success to false with no way back.
 */
package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

public class APIEvent {
    private final String apiId;
    private boolean success = true;
    private ErrorCode error;

    public APIEvent(String apiId) {
        this.apiId = apiId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(ErrorCode error) {
        this.error = error;
        this.success = false;
    }
}
