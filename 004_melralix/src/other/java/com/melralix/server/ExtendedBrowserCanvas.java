package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;

/**
 * An extension to {@link IBrowserCanvas} that wraps another canvas.
 */
public interface ExtendedBrowserCanvas extends IBrowserCanvas {
    /** Returns the wrapped canvas. */
    public IBrowserCanvas getCanvas();
    
    /** Disposes any resources owned by the wrapped browser. */
    public void dispose();
}
