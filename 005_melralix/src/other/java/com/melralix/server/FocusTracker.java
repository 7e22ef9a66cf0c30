/*
 * Watches every AWT focus gain to tell the canvas when to activate or deactivate. A gain inside
 * the canvas's component tree, including SwingWindows whose owning browser is the canvas,
 * activates once. A gain elsewhere deactivates once, unless the pending flag is set. The canvas is
 * held weakly, so events arriving after it is collected are ignored, and the window focus
 * callbacks do nothing.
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

class FocusTracker
implements AWTEventListener, WindowFocusListener {
    WeakReference canvasRef;
    ControlQueue controlQueue;
    boolean focusEnabled = false;
    Component lastFocusOwner = null;
    /**
     * Mirrors the last activate or deactivate sent, so repeated gains on the same side send
     * nothing more.
     */
    boolean activated = false;
    boolean deactivatePending = false;

    public FocusTracker(final MozillaBrowserCanvas mozillaBrowserCanvas, final ControlQueue controlQueue) {
        this.canvasRef = new WeakReference<MozillaBrowserCanvas>(mozillaBrowserCanvas);
        this.controlQueue = controlQueue;
    }

    // suppresses the next deactivation caused by focus leaving the browser
    void scheduleDeactivation() {
        this.deactivatePending = true;
    }

    public void eventDispatched(final AWTEvent awtEvent) {
        final MozillaBrowserCanvas mozillaBrowserCanvas;
        if ((mozillaBrowserCanvas = (MozillaBrowserCanvas)this.canvasRef.get()) == null || !(mozillaBrowserCanvas instanceof MozillaBrowserCanvas) || !(awtEvent instanceof FocusEvent)) {
            return;
        }
        final FocusEvent focusEvent = (FocusEvent)awtEvent;
        final Component component = (Component)awtEvent.getSource();
        switch (focusEvent.getID()) {
            // FocusEvent.FOCUS_GAINED
            case 1004: {
                if (this.isDescendantOfMozilla(component, mozillaBrowserCanvas)) {
                    if (!this.activated) {
                        this.activated = true;
                        mozillaBrowserCanvas.mozillaShouldActivate();
                    }
                    break;
                }
                if (this.activated && !this.deactivatePending) {
                    this.activated = false;
                    mozillaBrowserCanvas.mozillaShouldDeactivate();
                }
                // Only an outside gain clears the flag, so gains inside the canvas leave it set
                // for a later one.
                this.deactivatePending = false;
                break;
            }
        }
    }

    /**
     * Walks up from the component, jumping from a SwingWindow to its owning browser instead of its
     * parent, until it reaches the canvas or null. A field inside a SwingWindow owned by the
     * canvas therefore counts as inside.
     */
    public boolean isDescendantOfMozilla(Component component, final MozillaBrowserCanvas mozillaBrowserCanvas) {
        while (component != null && component != mozillaBrowserCanvas) {
            if (component instanceof SwingWindow) {
                component = ((SwingWindow)component).getOwningBrowser();
            }
            else {
                component = component.getParent();
            }
        }
        return component == mozillaBrowserCanvas;
    }

    public void windowGainedFocus(final WindowEvent windowEvent) {
    }

    public void windowLostFocus(final WindowEvent windowEvent) {
    }
}
