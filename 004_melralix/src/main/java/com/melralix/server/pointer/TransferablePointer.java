package com.melralix.server.pointer;

public final class TransferablePointer extends BasePointer {
    public TransferablePointer(long val) {
        super(val);
    }
}
