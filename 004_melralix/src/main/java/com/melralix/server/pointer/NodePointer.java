package com.melralix.server.pointer;

public final class NodePointer extends BasePointer {
    public NodePointer(long val) {
        super(val);
    }
}
