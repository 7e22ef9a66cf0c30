package com.melralix.server;

/**
 * The flag {@link Flag#SET}: {@link #isSet()} answers true.
 */
class SetFlag extends Flag {
	SetFlag(String label) {
		// The second parent argument is always null for this flag, and the label is passed as
		// given.
		super(label, null);
	}

	public boolean isSet() {
		return true;
	}
}
