package com.melralix.server.applet2;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;

/**
 * An immutable holder for a non-null {@link ManagedSupportsPointer}.
 */
public class PointerHolder {
	
	private final ManagedSupportsPointer ptr;
	
	/**
	 * Creates new holder.
	 */
	PointerHolder(final ManagedSupportsPointer pointer) {
		Preconditions.requireNonNull(pointer, decode(""));
		this.ptr = pointer;
	}
	
	/**
	 * Returns the pointer.
	 * 
	 * @return the pointer
	 */
	public ManagedSupportsPointer getPointer() {
		return ptr;
	}

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 54;
				break;
			case 2:
				key = 92;
				break;
			case 3:
				key = 41;
				break;
			default:
				key = 78;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
