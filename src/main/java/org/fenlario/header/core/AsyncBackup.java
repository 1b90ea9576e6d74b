package org.fenlario.header.core;

/**
 * Marks an object that can be failed in place of a callback whose body threw, so the waiting
 * side is not left hanging.
 */
public interface AsyncBackup {
}
