/*
 * Owns one thread, built by the supplied factory around a WorkerTask that reads this worker's
 * message queue, together with a guard tied to that thread. enqueue runs the guard's check and
 * then puts the message on the queue. start2 does not start the worker thread itself. Instead it
 * starts a separate new thread running a LoopRunnable, which is given the worker thread and the
 * class loader context. The static getters expose that thread and context to other classes in the
 * package.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.threads.ThreadGuard;

class AppletWorker {

	private final Thread thread;
	
	private final ThreadGuard pump;
	
	private final MessageQueue queue = new MessageQueue();
	
	private final ClassLoaderContext sink;
	
	public AppletWorker(final AppletThreadFactory threadFactory,
			final AppletRunnerFactory runnerFactory,
			final ClassLoaderContext sink) {
		
		this.thread = threadFactory.newThread(
			new WorkerTask(
				queue,
				runnerFactory),
			unscramble(""));
		
		this.pump = new ThreadGuard(thread);
		this.sink = sink;
	}

	public void enqueue(final LoopMessage message) {
		// The check runs before the put, so a message is queued only when the check returns
		// normally.
		pump.check();
		queue.put(message);
	}
	
	public void start2() {
		final Runnable task = new LoopRunnable(thread, sink);
		new Thread(task, unscramble("")).start();
	}

	static Thread getThread(final AppletWorker worker) {
		return worker.thread;
	}

	static ClassLoaderContext getSink(final AppletWorker worker) {
		return worker.sink;
	}

	// Reverses the XOR scrambling applied to string constants.
	private static String unscramble(final String s) {
		final char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 88;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 68;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 6;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
