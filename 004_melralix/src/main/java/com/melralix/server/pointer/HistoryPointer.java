package com.melralix.server.pointer;

public final class HistoryPointer extends BasePointer {
    public HistoryPointer(long val) {
        super(val);
    }
}
