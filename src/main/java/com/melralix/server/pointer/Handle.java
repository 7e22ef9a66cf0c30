/*
 * Anything that exposes a raw native value as a long, as every pointer type does.
 */
package com.melralix.server.pointer;

public interface Handle {
    long getValue();
}
