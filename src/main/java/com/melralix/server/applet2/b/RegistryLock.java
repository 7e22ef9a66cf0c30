package com.melralix.server.applet2.b;

import com.melralix.server.util.LockAssertingBase;

/**
 * The lock of a stream handler registry.
 */
class RegistryLock extends LockAssertingBase {

	private final StreamHandlerRegistry owner;

	/**
	 * Serves as StreamHandlerRegistry's monitor; the owner reference is held but not read here.
	 */
	RegistryLock(final StreamHandlerRegistry owner) {
		this.owner = owner;
	}
}
