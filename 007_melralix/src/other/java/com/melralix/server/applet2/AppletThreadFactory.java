package com.melralix.server.applet2;

public class AppletThreadFactory {

	private final ThreadGroup group;
	private final ClassLoader loader;

	public AppletThreadFactory(final ThreadGroup group, final ClassLoader loader) {
		this.group = group;
		this.loader = loader;
	}

	public Thread newThread(final Runnable runnable, final String threadName) {
		final Thread thread = new Thread(this.group, runnable, threadName);
		thread.setContextClassLoader(this.loader);
		return thread;
	}
	
	public static boolean skipLoops = false;
}
