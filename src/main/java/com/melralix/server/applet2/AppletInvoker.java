/*
 * Runs lifecycle work for an AppletInstance either on the AWT event dispatch thread or directly,
 * logging failures instead of throwing them. runBlocking waits on the event queue for an
 * InvokeAndWaitTask, and runLater queues an InvokeLaterTask without waiting. Both tasks receive
 * this invoker, from which getTarget exposes the wrapped instance. pause calls stopApplet and
 * resume calls destroyApplet on the calling thread.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.Checks;
import com.melralix.server.util.ExceptionSwallower;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

class AppletInvoker {

	private final AppletInstance target;

	public AppletInvoker(final AppletInstance target) {
		Checks.checkNotNull(target,
				unscramble(""));

		this.target = target;
	}

	public void runBlocking() {
		try {
			EventQueue.invokeAndWait(new InvokeAndWaitTask(this));
			
		} catch (final InterruptedException e) {
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// here for callers further up to see.
			Thread.currentThread().interrupt();

		} catch (final InvocationTargetException e) {
			// An exception thrown by the queued task reaches here wrapped by invokeAndWait and is
			// logged like a runtime exception.
			swallow(e);

		} catch (final RuntimeException e) {
			swallow(e);
		}
	}

	public void pause() {
		try {
			target.stopApplet();
			
		} catch (final RuntimeException e) {
			swallow(e);
		}
	}

	public void resume() {
		try {
			target.destroyApplet();
			
		} catch (final RuntimeException e) {
			swallow(e);
		}
	}

	public void runLater() {
		EventQueue.invokeLater(new InvokeLaterTask(this));
	}

	private void swallow(final Throwable e) {
		ExceptionSwallower.logIfVerbose(e);
	}

	static AppletInstance getTarget(final AppletInvoker invoker) {
		return invoker.target;
	}

	// Reverses the XOR scrambling applied to string constants.
	private static String unscramble(final String s) {
		final char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 98;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 2;
					break;
				default:
					key = 50;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}
