/*
 * Wraps a long of widget state bits and tests single bits: 1, 2, 4, 32 and 128.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.ObjectStringBuilder;

public class StateFlags {

	private long flags_;

	public StateFlags(long flags) {
		flags_ = flags;
	}

	private boolean hasFlag(long test) {
		// True only when every bit of test is set. For flags 0x85, bits 1, 4 and 128 test true,
		// and 2 and 32 test false.
		return (flags_ & test) == test;
	}

	public boolean hasBit1() {
		return hasFlag(1);
	}

	public boolean hasBit2() {
		return hasFlag(2);
	}

	public boolean hasBit4() {
		return hasFlag(4);
	}

	public boolean hasBit32() {
		return hasFlag(32);
	}

	public boolean hasBit128() {
		return hasFlag(128);
	}

	@Override
	public String toString() {
		return new ObjectStringBuilder(this).appendHex(flags_).finish();
	}

}
