/*
 * Base for typed wrappers around a raw native value held as a long, where 0 means null. Two
 * pointers are equal only when they have the same concrete class and the same value, so a
 * NodePointer and a RangePointer holding 5 differ. hashCode uses the value alone, which still
 * agrees with that rule, and toString prints the value in hex.
 */
package com.melralix.server.pointer;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

abstract class BasePointer implements Handle {
    private final long value;

    protected BasePointer(long val) {
        this.value = val;
    }

    public final long getValue() {
        return this.value;
    }

    public final boolean isNull() {
        return this.getValue() == 0L;
    }

    public final boolean isNotNull() {
        return !this.isNull();
    }

    public final boolean equals(Object object) {
        if (object instanceof BasePointer) {
            return this.sameAs((BasePointer) object);
        }

        return false;
    }

    private boolean sameAs(BasePointer that) {
        return new EqualsBuilder().append(this.getClass(), that.getClass()).append(this.value, that.value).isEquals();
    }

    public final int hashCode() {
        return new HashCodeBuilder().append(this.value).toHashCode();
    }

    public String toString() {
        return new ObjectStringBuilder(this).appendHex(this.value).finish();
    }
}
