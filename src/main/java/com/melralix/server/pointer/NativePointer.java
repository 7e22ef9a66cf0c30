/*
 * Wraps a native address as an immutable value and treats zero as null. Equality needs both the
 * same concrete subclass and the same address. The hash uses only the address, which stays
 * consistent because equal objects share an address.
 */
package com.melralix.server.pointer;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

abstract class NativePointer implements Handle {

    private final long address;

    protected NativePointer(long address) {
        this.address = address;
    }

    public final long getValue() {
        return address;
    }

    public final boolean isNull() {
        return getValue() == 0;
    }

    public final boolean isNotNull() {
        return !isNull();
    }

    /**
     * Final, so subclasses cannot change the rule; two different subclasses wrapping the same
     * address are unequal.
     */
    public final boolean equals(Object other) {
        if (other instanceof NativePointer) {
            final NativePointer that = (NativePointer)other;
            return this.isEqualTo(that);
        }
        else {
            return false;
        }
    }

    private boolean isEqualTo(NativePointer that) {
        return new EqualsBuilder()
                .append(this.getClass(), that.getClass())
                .append(this.address, that.address)
                .isEqual();
    }

    public final int hashCode() {
        return new HashCodeBuilder()
                .append(address)
                .toHashCode();
    }

    /**
     * Shows the object with its address in hexadecimal.
     */
    public String toString() {
        return new ObjectStringBuilder(this)
                .appendHex(address)
                .finish();
    }

}
