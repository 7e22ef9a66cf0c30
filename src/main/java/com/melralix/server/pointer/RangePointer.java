/*
 * Final typed native handle, equal only to a RangePointer of equal value.
 */
package com.melralix.server.pointer;

public final class RangePointer extends NativePointer {
    public RangePointer(long val) {
        super(val);
    }
}
