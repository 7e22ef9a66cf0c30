/*
 * Wraps raw SupportsPointer values in ManagedSupportsPointer objects that all share the one
 * PointerReleaser given at construction. Each manage call builds a new wrapper, so managing the
 * same pointer twice gives two distinct wrappers that compare equal.
 */
package com.melralix.server.dom.managed;

import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.support.Preconditions;

public class ManagedPointerManager implements SupportsPointerManager {

	private final PointerReleaser releaser;
	
	public ManagedPointerManager(PointerReleaser releaser) {

		Preconditions.requireNonNull(releaser, decode(""));

		this.releaser = releaser;
	}
	
	/**
	 * There is no null check here; the ManagedSupportsPointer constructor passes the pointer to
	 * Preconditions.requireNonNull itself.
	 */
	public ManagedSupportsPointer manage(SupportsPointer supportsPointer) {

		final ManagedSupportsPointer managedPointer =
			new ManagedSupportsPointer(supportsPointer, releaser);
		
		return managedPointer;
	}

        /**
         * Each char is XORed with one of five keys chosen by its index modulo 5, so index 7 takes
         * the case-2 key; the output is as long as the input.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= 8;
                                    break;

                                case 1:
                                    out[i] ^= 75;
                                    break;

                                case 2:
                                    out[i] ^= 33;
                                    break;

                                case 3:
                                    out[i] ^= 14;
                                    break;

                                default:
                                    out[i] ^= 62;
                                    break;
                            }
                    }

                    return new String(out);
          }
}
