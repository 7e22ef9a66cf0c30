package com.melralix.server.applet2;

/**
 * A message for a worker loop, run on its thread against the loop's applet runner.
 */
interface LoopMessage {

	/**
	 * Runs on the loop's thread with the loop's own runner.
	 */
	void run(AppletRunner runner);
}
