package com.melralix.server.pointer;

public final class DocumentPointer extends BasePointer {
    public DocumentPointer(long val) {
        super(val);
    }
}
