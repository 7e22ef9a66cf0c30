/*
 * Turns AWT focus-gained events into onFocus and onBlur calls on a MozillaBrowserCanvas. As an
 * AWTEventListener, eventDispatched uses isInCanvas to test whether the newly focused component
 * lies inside the canvas. The focused flag makes the two calls alternate. markIgnore lets one blur
 * be skipped. The WindowFocusListener methods do nothing.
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
    DomRequestDispatcher listener;
    boolean pending = false;
    Component lastFocused = null;
    boolean focused = false;
    boolean ignoreNext = false;
    
    public FocusTracker(MozillaBrowserCanvas canvas,
            DomRequestDispatcher listener) {
        super();
        // Weak, so this listener does not keep the canvas reachable; once the canvas is collected,
        // eventDispatched returns at once.
        this.canvasRef = new WeakReference<>(canvas);
        this.listener = listener;
    }
    
    void markIgnore() {
        // Consumed by the next focus-gained event that reaches the blur check.
        ignoreNext = true;
    }
    
    public void eventDispatched(AWTEvent event) {
        boolean bUseI18N = NativeMozillaLibrary.useI18N;
        
        MozillaBrowserCanvas canvas =
                (MozillaBrowserCanvas) canvasRef.get();
        if (canvas == null)
            return;
       
        if (!(event instanceof FocusEvent))
            return;
        FocusEvent focusEvent = (FocusEvent) event;
        Component comp = (Component) event.getSource();
        // Only FOCUS_GAINED is handled; focus leaving the canvas shows up when some component
        // outside it gains focus.
        if (focusEvent.getID() == FocusEvent.FOCUS_GAINED) {
            // Focus moved into the canvas.
            if (isInCanvas(comp, canvas)) {
                // Focus moving between components inside the canvas must not repeat onFocus.
                if (focused)
                    return;
                focused = true;
                
                canvas.onFocus();
                // With useI18N false, a focus inside the canvas ends handling here, so the blur
                // check below runs only for components outside it.
                if (!bUseI18N)
                    return;
            }
            
            // Focus moved elsewhere while the canvas held it.
            if (focused && !ignoreNext) {
                focused = false;
                
                canvas.onBlur();
                if (!bUseI18N)
                    return;
            }
            // Clears a pending markIgnore, so only one blur is skipped.
            ignoreNext = false;
        }
    }

    public boolean isInCanvas(Component c, MozillaBrowserCanvas canvas) {
        boolean bUseI18N = NativeMozillaLibrary.useI18N;

        Component comp = c;
        // With useI18N false, a SwingWindow is replaced by its owner component instead of its
        // parent, so a popup owned by a component inside the canvas counts as inside.
        while (comp != null && comp != canvas) {
            if (comp instanceof SwingWindow) {
                comp = ((SwingWindow) comp).getOwnerComponent();
                if (!bUseI18N)
                    continue;
            }
            comp = comp.getParent();
            if (bUseI18N)
                break;
        }
        return comp == canvas;
    }

    public void windowGainedFocus(WindowEvent arg0) {
    }

    public void windowLostFocus(WindowEvent arg0) {
    }
}
