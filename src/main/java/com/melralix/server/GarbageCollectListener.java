/*
 * When run, asks the JVM to run pending finalizers and then to perform a garbage collection.
 */
package com.melralix.server;

class GarbageCollectListener implements Runnable {
	private final MozillaBrowserCanvas canvas;

	GarbageCollectListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		// Finalizers run first, so objects they release can be reclaimed by the gc call that
		// follows.
		System.runFinalization();
		System.gc();
	}
}
