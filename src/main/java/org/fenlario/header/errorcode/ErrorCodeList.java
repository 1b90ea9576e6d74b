/*
 * Bundles several ErrorCodes under code ERROR_LIST, with details counting them, so three causes
 * give "3 error(s)"; the list is stored as passed, and a null list fails at size().
 */
package org.fenlario.header.errorcode;

import java.util.List;

/**
 * The errors gathered by a While loop.
 */
public class ErrorCodeList extends ErrorCode {
    private final List<ErrorCode> causes;

    public ErrorCodeList(List<ErrorCode> causes) {
        super("ERROR_LIST", causes.size() + " error(s)");
        this.causes = causes;
    }

    public List<ErrorCode> getCauses() {
        return causes;
    }
}
