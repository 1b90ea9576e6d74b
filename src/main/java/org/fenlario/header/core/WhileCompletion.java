package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Handed to each item of a While loop: done() moves on to the next item, allDone() ends the loop.
 */
public interface WhileCompletion extends AsyncBackup {
    void done();

    void allDone();

    void addError(ErrorCode error);
}
