/*
 * Wraps a long handle in a NativePointer subclass, with a shared NULL instance holding handle 0.
 */
package com.melralix.server.pointer;

public final class MozillaPointer extends NativePointer
{
    public MozillaPointer(long handle)
    {
        super(handle);
    }

    public static final MozillaPointer NULL = new MozillaPointer(0L);

	public static int counter = 0;
}
