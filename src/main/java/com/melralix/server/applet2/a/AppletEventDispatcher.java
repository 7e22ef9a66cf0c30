package com.melralix.server.applet2.a;

import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.thread.Worker;
import com.melralix.swing.event.AppletEvent;
import com.melralix.swing.event.AppletListener;

public class AppletEventDispatcher implements AppletEventTarget {

	private final ListenerList listenerList = new ListenerList();
	private final Worker dispatcher;

	/**
	 * Creates new dispatcher.
	 */
	public AppletEventDispatcher() {
		dispatcher = new Worker(decode(""));
	}

	public void addListener(final AppletListener listener) {
		listenerList.addListener(listener);
	}

	public void removeListener(final AppletListener listener) {
		listenerList.removeListener(listener);
	}

	public void dispose() {
		listenerList.clear();
		dispatcher.shutdown();
	}

	public void fireEvent(final AppletComponentHolder component) {
		final AppletEvent event = createEvent(component);
		final ListenerCallback callback = new ValueConverter(this, event);
		dispatch(callback);
	}

	/**
	 * Creates and returns an event.
	 * 
	 * @param component
	 *            the component referred to by the event
	 * @return the event
	 */
	private AppletEvent createEvent(final AppletComponentHolder component) {
		return new AppletEventAdapter(component);
	}

	/**
	 * Dispatches the event to all listeners.
	 * 
	 * @param callback
	 *            the callback invoked for each listener
	 */
	private void dispatch(final ListenerCallback callback) {
		final AppletListener[] listeners = listenerList.snapshot();
		if (listeners.length <= 0) {
			return;
		}
		final ListenerInvocation invocation = new ListenerInvocation(
				this, listeners, callback);
		dispatcher.submit(invocation);
	}

	private void invokeEach(final AppletListener[] listeners,
			final ListenerCallback callback) {
		dispatcher.getOwner().release();

		for (int i = 0; i < listeners.length; i++) {
			try {
				callback.invoke(listeners[i]);
			} catch (final RuntimeException e) {
				// Ignore exceptions from listeners, so that they don't disrupt
				// other listeners from receiving messages
				ExceptionSwallower.logIfVerbose(e);
			}
			
			if(flipFlag){
				break;
			}
		}
	}
	
	static void deliverTo(AppletEventDispatcher aed, final AppletListener[] listeners,
			final ListenerCallback callback){
		aed.invokeEach(listeners, callback);
	}
	
	public static boolean flipFlag = false;

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 16;
				break;
			case 1:
				key = 89;
				break;
			case 2:
				key = 75;
				break;
			case 3:
				key = 90;
				break;
			default:
				key = 74;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
