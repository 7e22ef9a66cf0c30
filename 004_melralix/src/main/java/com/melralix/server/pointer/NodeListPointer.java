package com.melralix.server.pointer;

public final class NodeListPointer extends BasePointer {
    public NodeListPointer(long val) {
        super(val);
    }
}
