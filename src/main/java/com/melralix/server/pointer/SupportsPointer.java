/*
 * Final typed native handle; ManagedSupportsPointer wraps it so release follows garbage
 * collection.
 */
package com.melralix.server.pointer;

public final class SupportsPointer extends NativePointer {
    public SupportsPointer(long val) {
        super(val);
    }
}
