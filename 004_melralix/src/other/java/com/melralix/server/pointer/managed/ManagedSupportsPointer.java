/*
 * Pairs a SupportsPointer with the Releaser that frees it and hands the pointer to that releaser
 * when the garbage collector finalizes the wrapper. Both arguments are checked at construction, so
 * finalize has a releaser to call. Equality, hash code and string form all come from the wrapped
 * pointer alone, so two wrappers around equal pointers compare equal even with different
 * releasers.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class ManagedSupportsPointer {
    private final SupportsPointer pointer;
    private final Releaser releaser;

    public ManagedSupportsPointer(SupportsPointer ptr, Releaser rel) {
        boolean tracing = DefaultSupportsPointerManager.trace;
        Checks.checkNotNull(ptr, decrypt(""));
        Checks.checkNotNull(rel, decrypt(""));
        this.pointer = ptr;
        this.releaser = rel;
        if (tracing) {
            MozillaBrowserCanvas.stateCounter++;
        }
    }

    public long getValue() {
        return pointer.getValue();
    }

    /**
     * The JVM calls finalize at most once per object and on its finalizer thread, so the releaser
     * must not rely on running on the thread that built the wrapper.
     */
    protected void finalize() throws Throwable {
        releaser.release(pointer);
    }

    public boolean equals(Object that) {
        if (that instanceof ManagedSupportsPointer) {
            return this.sameAs((ManagedSupportsPointer) that);
        }
        return false;
    }
    
    private boolean sameAs(ManagedSupportsPointer thatP) {
        return new EqualsBuilder().append(this.pointer, thatP.pointer).isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(this.pointer).toHashCode();
    }

    public String toString() {
        return new ObjectStringBuilder(this).append(this.pointer).finish();
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 61 : i % 5 == 1 ? 41 : i % 5 == 2 ? 74 : i % 5 == 3 ? 125 : 11));
        return new String(chars);
    }
}
