/*
 * Supplies a value on demand through get; what it returns and whether that changes between calls
 * depends on each implementation.
 */
package com.melralix.server.util;

public interface ValueSource {
    Object get();
}
