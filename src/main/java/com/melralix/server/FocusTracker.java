/*
 * Tells a canvas when keyboard focus enters or leaves its component tree, reacting to FOCUS_GAINED
 * events seen by this AWT event listener. A focus gain inside the canvas marks the tracker active
 * and enables focus traversal on the canvas. A focus gain elsewhere marks it inactive and disables
 * traversal, unless markPending has set a flag that absorbs one such event. The canvas is held
 * through a WeakReference, so this listener alone does not keep it reachable, and events are
 * ignored once it is cleared. The window focus callbacks do nothing.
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

class FocusTracker implements AWTEventListener, WindowFocusListener {
    WeakReference canvasRef;
    ControlQueue queue;
    boolean ignoreFocus;
    Component lastFocused;
    /**
     * True while focus is taken to be inside the canvas, so enableFocusTraversal and
     * disableFocusTraversal are each called only when this state changes.
     */
    boolean active;
    /**
     * Set by markPending and cleared by the next focus gain outside the canvas, which then leaves
     * the tracker active.
     */
    boolean deactivatePending;
    
    public FocusTracker(final MozillaBrowserCanvas canvas, final ControlQueue queue) {
        this.ignoreFocus = false;
        this.lastFocused = null;
        this.active = false;
        this.deactivatePending = false;
        this.canvasRef = new WeakReference(canvas);
        this.queue = queue;
    }
    
    /**
     * The flag survives focus gains inside the canvas; only an outside focus gain consumes it.
     */
    void markPending() {
        this.deactivatePending = true;
    }
    
    @Override
    public void eventDispatched(final AWTEvent awtEvent) {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        final MozillaBrowserCanvas mozillaBrowserCanvas = (MozillaBrowserCanvas)this.canvasRef.get();
        if (!forceSerialDispatch) {
            if (mozillaBrowserCanvas == null) {
                return;
            }
        }
        if (!forceSerialDispatch) {
            typeCheck: {
                if (!(mozillaBrowserCanvas instanceof MozillaBrowserCanvas)) {
                    return;
                }
                if (forceSerialDispatch) {
                    break typeCheck;
                }
                if (!(awtEvent instanceof FocusEvent)) {
                    return;
                }
            }
        }
        final FocusEvent focusEvent = (FocusEvent)awtEvent;
        final Component component = (Component)awtEvent.getSource();
        if (!forceSerialDispatch) {
            // Focus-lost and other focus events return here without touching the pending flag.
            if (focusEvent.getID() != FocusEvent.FOCUS_GAINED) {
                return;
            }
            int isDescendantOfMozilla;
            if (this.isDescendantOfMozilla(component, mozillaBrowserCanvas)) {
                isDescendantOfMozilla = 1;
            }
            else {
                isDescendantOfMozilla = 0;
            }
            final int n = isDescendantOfMozilla;
            // A second focus gain inside an already active canvas does nothing, so traversal is
            // not enabled twice.
            if (n != 0) {
                if (this.active) {
                    return;
                }
                this.active = true;
                mozillaBrowserCanvas.enableFocusTraversal();
                return;
            }
            // Focus moved outside the browser: deactivate unless a deactivation is already pending
            if (this.active) {
                if (!this.deactivatePending) {
                    this.active = false;
                    mozillaBrowserCanvas.disableFocusTraversal();
                    return;
                }
            }
        }
        // Reached by an outside focus gain that did not deactivate, because the tracker was
        // already inactive or a deactivation was pending; in debugMode every event reaches it.
        this.deactivatePending = false;
    }
    
    /**
     * Climbs getParent links from the component, jumping from a SwingWindow to the canvas it
     * reports, until it meets the given canvas or runs out; a button in a SwingWindow whose
     * getCanvas is this canvas therefore counts as inside. A null component gives false, and with
     * debugMode set only the component itself is compared.
     */
    public boolean isDescendantOfMozilla(Component parent, final MozillaBrowserCanvas mozillaBrowserCanvas) {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        while (parent != null) {
            if (forceSerialDispatch) {
                break;
            }
            if (parent == mozillaBrowserCanvas) {
                break;
            }
            if (!forceSerialDispatch) {
                if (parent instanceof SwingWindow) {
                    parent = ((SwingWindow)parent).getCanvas();
                    if (!forceSerialDispatch) {
                        continue;
                    }
                }
            }
            parent = parent.getParent();
        }
        return parent == mozillaBrowserCanvas;
    }
    
    @Override
    public void windowGainedFocus(final WindowEvent windowEvent) {
    }
    
    @Override
    public void windowLostFocus(final WindowEvent windowEvent) {
    }
}
