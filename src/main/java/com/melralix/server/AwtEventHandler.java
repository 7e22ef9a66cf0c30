/*
 * Tracks whether keyboard focus is inside a browser canvas, turning the canvas's focus traversal
 * on when focus enters and off when it leaves. eventDispatched handles only FOCUS_GAINED events
 * and asks isInside whether the source belongs to the canvas. focusInside makes repeated gains
 * inside do nothing. ignoreNextFocusLoss lets one outside gain pass without disabling traversal,
 * after which the flag is cleared.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.lang.ref.WeakReference;

class AwtEventHandler implements AWTEventListener, WindowFocusListener {
	/**
	 * Held weakly so this listener does not keep the canvas alive; once get() returns null, every
	 * event is ignored.
	 */
	WeakReference canvasRef;
	CommandQueue listener;
	boolean active = false;
	Component lastFocused = null;
	boolean focusInside = false;
	boolean ignoreFocusLoss = false;

	public AwtEventHandler(final MozillaBrowserCanvas l, final CommandQueue ml) {
		canvasRef = new WeakReference(l);
		listener = ml;
	}

	void ignoreNextFocusLoss() {
		ignoreFocusLoss = true;
	}

	public void eventDispatched(final AWTEvent e) {
		final boolean abortLocal = NativeMozillaLibrary.abortRequested;
		final MozillaBrowserCanvas l = (MozillaBrowserCanvas)canvasRef.get();
		if ((l != null) && (e instanceof FocusEvent)) {
			final FocusEvent fe = (FocusEvent)e;
			final Component clicked = (Component)e.getSource();
			if (fe.getID() == FocusEvent.FOCUS_GAINED) {
				final boolean oneInside = isInside(clicked, l);
				if (oneInside) {
					if (focusInside) {
						return;
					}
					focusInside = true;
					l.enableFocusTraversal();
					if (!abortLocal) {
						return;
					}
				}
				if (focusInside && !ignoreFocusLoss) {
					focusInside = false;
					l.disableFocusTraversal();
					if (!abortLocal) {
						return;
					}
				}
				ignoreFocusLoss = false;
			}
		}
	}

	public boolean isInside(final Component c, final MozillaBrowserCanvas l) {
		final boolean abortLocal = NativeMozillaLibrary.abortRequested;
		Component currentC = c;
		// Climbs parents until reaching the canvas or null; a SwingWindow is followed to its
		// canvas instead of its parent, so its components count as inside.
		while ((currentC != null) && (currentC != l)) {
			if (currentC instanceof SwingWindow) {
				currentC = ((SwingWindow)currentC).getCanvas();
				if (!abortLocal) {
					continue;
				}
			}
			currentC = currentC.getParent();
			if (abortLocal) {
				break;
			}
		}
		return currentC == l;
	}

	public void windowGainedFocus(final WindowEvent e) {
	}

	public void windowLostFocus(final WindowEvent e) {
	}
}
