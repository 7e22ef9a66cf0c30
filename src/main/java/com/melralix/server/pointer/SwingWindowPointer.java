/*
 * Final typed native handle with a shared NULL instance holding 0.
 */
package com.melralix.server.pointer;

public final class SwingWindowPointer extends NativePointer {
    public static final SwingWindowPointer NULL = new SwingWindowPointer(0);
    public SwingWindowPointer(long val) {
        super(val);
    }
}
