/*
 * Final typed native handle; NULL is a shared instance holding 0.
 */
package com.melralix.server.pointer;

public final class ChannelPointer extends NativePointer {
    public static final ChannelPointer NULL = new ChannelPointer(0);
    public ChannelPointer(long val) {
        super(val);
    }
}
