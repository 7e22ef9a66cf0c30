package com.melralix.server;

/**
 * The flag {@link Flag#UNSET}: {@link #isSet()} answers false.
 */
class UnsetFlag extends Flag {
	UnsetFlag(String label) {
		// Passes null as the second value; isSet never consults it and always answers false.
		super(label, null);
	}

	public boolean isSet() {
		return false;
	}
}
