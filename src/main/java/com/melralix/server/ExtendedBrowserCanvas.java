package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;

/**
 * Extends {@link IBrowserCanvas} with two further operations.
 */
public interface ExtendedBrowserCanvas extends IBrowserCanvas {

    void dispose();

    /**
     * @return the underlying canvas
     */
    IBrowserCanvas getDelegate();
}
