/*
 * Final typed native handle with a shared NULL instance holding 0.
 */
package com.melralix.server.pointer;

public final class CocoaViewPointer extends NativePointer {
    public static final CocoaViewPointer NULL = new CocoaViewPointer(0);
    public CocoaViewPointer(long val) {
        super(val);
    }
}
