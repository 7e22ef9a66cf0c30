/*
 * Final typed native handle, equal only to a NodeListPointer of equal value.
 */
package com.melralix.server.pointer;

public final class NodeListPointer extends NativePointer {
    public NodeListPointer(long val) {
        super(val);
    }
}
