/*
 * Pairs a SupportsPointer with the PointerReleaser that frees it, and hands the pointer to that
 * releaser when the JVM finalizes the wrapper. Equality, hash code and string form come from the
 * wrapped pointer alone. Two wrappers around equal pointers are therefore interchangeable as map
 * keys even if their releasers differ. pointerValue exposes the raw number, which
 * ProxyInvocationHandler prints in hex.
 */
package com.melralix.server.dom.managed;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

public final class ManagedSupportsPointer {


	private final SupportsPointer supportsPointer;
	private final PointerReleaser releaser;

	/**
	 * Both arguments go through Preconditions.requireNonNull before they are stored.
	 */
	public ManagedSupportsPointer(SupportsPointer supportsPointer, PointerReleaser releaser) {

		final boolean _trackingEnabled = trackingEnabled != 0;

		Preconditions.requireNonNull(supportsPointer, decode(""));
		Preconditions.requireNonNull(releaser, decode(""));
		this.supportsPointer = supportsPointer;
		this.releaser = releaser;
		
		if(_trackingEnabled)
			MozillaBrowserCanvas.debugMode++;
	}

	/**
	 * This is read from the wrapped pointer on every call rather than kept in a field here.
	 */
	public long pointerValue() {

		return supportsPointer.getValue();
	}

	/**
	 * This runs on a thread and at a time the JVM chooses, possibly never, so the release cannot
	 * be tied to any particular point in the program.
	 */
	protected void finalize() throws Throwable {

		releaser.release(supportsPointer);
	}

	/**
	 * Any object that is not a wrapper is unequal, and so is null, because instanceof is false for
	 * null.
	 */
	public boolean equals(Object otherObject) {

		if(otherObject instanceof ManagedSupportsPointer)
			return isSamePointer((ManagedSupportsPointer) otherObject);
		else return false;
	}

	/**
	 * Only the pointers are compared; the releasers play no part in equality.
	 */
	private boolean isSamePointer(ManagedSupportsPointer otherWrapper) {

		final boolean isEqual =
			new EqualsBuilder().
				append(supportsPointer, otherWrapper.supportsPointer).
				isEqual();

		return isEqual;
	}

	/**
	 * This is built from the pointer only, matching isSamePointer, so wrappers that are equal also
	 * hash alike.
	 */
	public int hashCode() {

		final int hashCode =
			new HashCodeBuilder().
				append(supportsPointer).
				toHashCode();

		return hashCode;
	}

	public String toString() {

        final String toStringText =
            new ObjectStringBuilder(this).
                append(supportsPointer).
                finish();

        return toStringText;
	}
	public static int trackingEnabled;

        /**
         * Each char is XORed with a key picked by its index modulo 5; index 4 and every fifth
         * index after it use the default key.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= 101;
                                    break;

                                case 1:
                                    out[i] ^= 120;
                                    break;

                                case 2:
                                    out[i] ^= 52;
                                    break;

                                case 3:
                                    out[i] ^= 91;
                                    break;

                                default:
                                    out[i] ^= 96;
                                    break;
                            }
                    }

                    return new String(out);
          }
}
