/*
 * Runnable that calls the canvas's hideTooltip when run, so hiding can be queued.
 */
package com.melralix.server;

class HideToolTipTask
implements Runnable
{
    private final MozillaBrowserCanvas canvas;
    
    HideToolTipTask(final MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }
    
    public void run() {
        this.canvas.hideTooltip();
    }
}
