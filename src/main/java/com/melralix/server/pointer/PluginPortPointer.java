/*
 * Final typed native handle with a shared NULL instance holding 0.
 */
package com.melralix.server.pointer;

public final class PluginPortPointer extends NativePointer {
    public static final PluginPortPointer NULL = new PluginPortPointer(0);
    public PluginPortPointer(long val) {
        super(val);
    }
}
