/*
 * Delivers applet events to registered listeners on a background worker. fireEvent wraps a server
 * signal in an applet event and takes a snapshot of the current listeners. Only when that snapshot
 * holds at least one listener does it submit a task to the worker. notifyListeners, reached from
 * outside the instance through the static invokeListeners, first asserts that the worker's owner
 * holds its lock and then calls each listener in turn. A runtime exception from one listener is
 * logged, and the loop goes on to the next. flush flushes the listener list before starting the
 * worker.
 */
package com.melralix.server.applet2.a;

import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.thread.Worker;
import com.melralix.swing.event.AppletEvent;
import com.melralix.swing.event.AppletListener;

/**
 * Dispatches applet events to the registered listeners. A runtime exception
 * thrown by one listener does not stop delivery to the others.
 */
public class AppletEventDispatcher
		implements AppletEventSource {

	private final ListenerList listenerList = new ListenerList();

	private final Worker executor = new Worker(unscramble(""));

	/**
	 * When set, stops delivery to the remaining listeners.
	 */
	public static boolean halted;


	public void addListener(final AppletListener listener) {
		listenerList.add(listener);
	}

	public void removeListener(final AppletListener listener) {
		listenerList.remove(listener);
	}

	public void flush() {
		listenerList.flush();
		executor.start();
	}

	public void fireEvent(final ServerEvent signal) {
		final AppletEvent event = createEvent(signal);
		dispatchTo(new DispatchTask(this, event));
	}

	private AppletEvent createEvent(final ServerEvent signal) {
		return new ServerAppletEvent(signal);
	}

	private void dispatchTo(final Invocation delivery) {
		final AppletListener[] listeners = listenerList.snapshot();
		// An empty snapshot submits nothing, so firing with no listeners costs only the event
		// creation.
		if (listeners.length > 0) {
			executor.submit(new ListenerTask(this, listeners, delivery));
		}
	}

	private void notifyListeners(
			final AppletListener[] listeners,
			final Invocation delivery) {

		executor.getOwner().assertHoldsLock();
				
		for (int i = 0; i < listeners.length; ++i) {
			try {
				delivery.invoke(listeners[i]);
				
			} catch (final RuntimeException e) {
				ExceptionSwallower.logIfVerbose(e);
			}
			
			// The flag is static, so setting it stops delivery in every dispatcher. It is checked
			// after each listener, so the listener running when it is set still finishes, and the
			// first listener of a non-empty snapshot is always called.
			if (halted) {
				break;
			}
		}
	}
	
	/**
	 * Static access to notifyListeners for other classes in the package. It adds no checks of its
	 * own.
	 */
	static void invokeListeners(
			final AppletEventDispatcher instance,
			final AppletListener[] listeners,
			final Invocation toDeliver) {

		instance.notifyListeners(listeners, toDeliver);
		
	}

	// Reverses the XOR scrambling applied to string constants.
	private static String unscramble(final String s) {
		final char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 84;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 44;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
