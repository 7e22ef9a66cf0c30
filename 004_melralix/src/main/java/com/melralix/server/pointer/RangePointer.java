package com.melralix.server.pointer;

public final class RangePointer extends BasePointer {
    public RangePointer(long val) {
        super(val);
    }
}
