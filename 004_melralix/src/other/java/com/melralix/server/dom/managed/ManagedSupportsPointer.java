/*
 * Wraps a pointer object so that its release is tied to finalization, and its equality, hashing
 * and text form all derive from the wrapped pointer. The constructor checks both arguments through
 * b.a, stores them and may bump a global counter.
 */
package com.melralix.server.dom.managed;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.c.b;
import com.melralix.server.c.n;
import com.melralix.server.c.p;
import com.melralix.server.c.w;
import com.melralix.server.pointer.SupportsPointer;

/**
 * A wrapper around the SupportsPointer class that hands the pointer to its releaser when this wrapper is garbage collected.
 */
public final class ManagedSupportsPointer {
	
	private final SupportsPointer supportsPointer;
	
	private final a releaser;
	
	// When set, each new instance increments MozillaBrowserCanvas.bL
	public static boolean countEnabled;
		
	public ManagedSupportsPointer(SupportsPointer supportsPointer, a releaser) {
		// The flag is read before the argument checks, so a later change to it cannot affect this
		// instance's count.
		boolean bool = ManagedSupportsPointer.countEnabled;
		b.a(supportsPointer, unscramble(""));
		b.a(releaser, unscramble(""));
		
		this.supportsPointer = supportsPointer;
		this.releaser = releaser;
		
		if(bool)
			MozillaBrowserCanvas.bL++;
	}
	
	public long getAddress() {
		return supportsPointer.a();
	}
	
	/**
	 * The JVM calls finalize at most once, and only after the wrapper becomes unreachable, which
	 * may never happen.
	 */
	protected void finalize() throws Throwable {
		releaser.a(supportsPointer);
	}
	
	public boolean equals(Object other) {
		// Null or any other type yields false; only the wrapped pointers are compared.
		if(other instanceof ManagedSupportsPointer)
			return samePointer((ManagedSupportsPointer)other);
		return false;
	}
	
	private boolean samePointer(ManagedSupportsPointer smp) {
		return new n().a(supportsPointer, smp.supportsPointer).a();
	}
	
	public int hashCode() {
		return new p().a(supportsPointer).a();
	}
	
	public String toString() {
		return new w(this).a(supportsPointer).a();
	}
	
	// XORs each character with a repeating five-value key
	private static String unscramble(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			int key;
			// The key depends on the index modulo 5: for example, index 7 takes the case-2 key,
			// 104. XORing twice restores the input.
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 104;
					break;
				case 3:
					key = 72;
					break;
				default:
					key = 98;
					break;
			}
			chars[i] = (char) (ch ^ key);
		}
		return new String(chars);
	}
}
