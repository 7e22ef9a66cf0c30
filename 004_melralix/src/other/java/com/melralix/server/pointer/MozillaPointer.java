/*
 * Final typed native handle; NULL is a shared instance holding 0, which isNull reports as null.
 */
package com.melralix.server.pointer;

public final class MozillaPointer extends BasePointer {
    public static final MozillaPointer NULL = new MozillaPointer(0);
    public static boolean trace;

    public MozillaPointer(long val) {
        super(val);
    }
}
