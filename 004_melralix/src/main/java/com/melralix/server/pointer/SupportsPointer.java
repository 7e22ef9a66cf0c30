package com.melralix.server.pointer;

public final class SupportsPointer extends BasePointer {
    public SupportsPointer(long val) {
        super(val);
    }
}
