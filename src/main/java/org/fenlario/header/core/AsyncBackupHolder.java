package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the callbacks: keeps the backups that AsyncBackupAspect fails when the callback's body
 * throws.
 */
public abstract class AsyncBackupHolder {
    private final List<AsyncBackup> backups = new ArrayList<>();

    protected AsyncBackupHolder(AsyncBackup one, AsyncBackup... others) {
        backups.add(one);
        backups.addAll(Arrays.asList(others));
    }

    public List<AsyncBackup> getBackups() {
        return backups;
    }
}
