package com.melralix.server.applet2;

/**
 * What an applet's class loader holds, released once its worker loop has ended.
 */
interface ClassLoaderContext {

	/**
	 * LoopRunnable calls this only after join on the loop's thread has returned.
	 */
	void release();
}
