/*
 * Final typed native handle, equal only to a HistoryPointer of equal value.
 */
package com.melralix.server.pointer;

public final class HistoryPointer extends NativePointer {
    public HistoryPointer(long val) {
        super(val);
    }
}
