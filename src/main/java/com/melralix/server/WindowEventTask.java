/*
 * Builds a window event for a new window or popup at construction. On dispatch it fires the event
 * through the canvas's fireWindowOpen. With no window listeners registered, it instead creates a
 * PopupBrowserNotifier for the popup browser and stops, unless an abort has been requested.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class WindowEventTask extends BrowserCanvasTask {

	private final WindowEvent event;

	public WindowEventTask(MozillaBrowserCanvas canvas, int eventType,
			int windowFlags, MozillaBrowserCanvas popupCanvas, long handle) {
		super(canvas);
		event = new WindowEventImpl(canvas, eventType, windowFlags,
				popupCanvas, handle);
	}

	public void dispatch() {

		if (canvas.windowListeners.noListeners()) {
			new PopupBrowserNotifier(canvas, event.getPopupBrowser());
			if (!NativeMozillaLibrary.abortRequested) {
				return;
			}
		}

		canvas.fireWindowOpen(event);

	}
}
