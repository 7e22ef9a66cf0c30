/*
 * Final typed native handle, equal only to a NodePointer of equal value.
 */
package com.melralix.server.pointer;

public final class NodePointer extends NativePointer {
    public NodePointer(long val) {
        super(val);
    }
}
