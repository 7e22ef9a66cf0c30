package com.melralix.server.applet2;

class WorkerLoop {
	
	private final Thread thread;
	private final com.melralix.server.util.threads.ThreadGuard guard;
    private final MessageQueue queue = new MessageQueue();
	private final ClassLoaderContext context;

	public WorkerLoop(final AppletThreadFactory factory, final AppletRunnerFactory bootstrap, final ClassLoaderContext ctx) {
		thread = factory.newThread(new WorkerTask(queue,bootstrap),
				decode(""));
		guard = new com.melralix.server.util.threads.ThreadGuard(thread);
		context = ctx;
	}

	/**
	 * Puts the message at the end of the queue.
	 * 
	 * @param message
	 *            the message to enqueue
	 */
	public void submit(final LoopMessage message) {
		guard.check();
		queue.put(message);
	}

	/**
	 * Ends the loop: the applet is stopped and destroyed on the loop's thread.
	 */
	public void stop() {
		thread.interrupt();
	}

	/**
	 * Starts the loop from a separate starter thread.
	 */
	public void start2() {
		final Runnable runnable = new LoopRunnable(thread, context);
        final Thread result = new Thread(runnable, decode(""));
        result.start();
	}
	
	static Thread getThread(WorkerLoop wl){
		return wl.thread;
	}
	
	static ClassLoaderContext getHandler(WorkerLoop wl){
		return wl.context;
	}

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 118;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 65;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
