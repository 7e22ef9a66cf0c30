/*
 * Holds one mutable boolean, false at first, that several objects can share by reference.
 */
package com.melralix.server;

class PendingFlag {
	boolean pending = false;
}
