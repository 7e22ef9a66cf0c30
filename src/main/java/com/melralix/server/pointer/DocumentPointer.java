/*
 * Final typed native handle, equal only to a DocumentPointer of equal value.
 */
package com.melralix.server.pointer;

public final class DocumentPointer extends NativePointer {
    public DocumentPointer(long val) {
        super(val);
    }
}
