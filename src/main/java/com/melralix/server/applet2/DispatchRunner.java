package com.melralix.server.applet2;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ExceptionSwallower;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

class DispatchRunner {
	
	private final AppletHost target;

	/**
	 * Creates a new dispatch runner using the specified host.
	 * 
	 * @param target
	 *            applet host
	 */
	public DispatchRunner(final AppletHost target) {
		Preconditions.requireNonNull(target, decode(""));
		this.target = target;
	}

	/**
	 * Runs the start task on the AWT-EventQueue thread and waits for it to
	 * finish.
	 */
	public void invokeOnEventThread() {
		try {
			EventQueue.invokeAndWait(new AppletStartTask(this));
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (final InvocationTargetException e) {
			handleError(e);
		} catch (final RuntimeException e) {
			handleError(e);
		}
	}

	/**
	 * Stops the target.
	 */
	public void tickTarget() {
		try {
			target.stop();
		} catch (final RuntimeException e) {
			handleError(e);
		}
	}

	/**
	 * Destroys the target.
	 */
	public void flushTarget() {
		try {
			target.destroy();
		} catch (final RuntimeException e) {
			handleError(e);
		}
	}

	/**
	 * Schedules an update task on the AWT-EventQueue thread.
	 */
	public void scheduleUpdate() {
		EventQueue.invokeLater(new AppletUpdateTask(this));
	}

	private void handleError(final Throwable e) {
		ExceptionSwallower.logIfVerbose(e);
	}
	
	static AppletHost getTarget(DispatchRunner dr){
		return dr.target;
	}

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 86;
				break;
			case 1:
				key = 73;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 65;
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
