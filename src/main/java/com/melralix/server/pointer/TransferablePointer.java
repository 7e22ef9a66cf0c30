/*
 * Final typed native handle, equal only to a TransferablePointer of equal value.
 */
package com.melralix.server.pointer;

public final class TransferablePointer extends NativePointer {
    public TransferablePointer(long val) {
        super(val);
    }
}
