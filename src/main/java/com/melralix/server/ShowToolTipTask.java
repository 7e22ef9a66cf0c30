/*
 * Holds a tooltip position and text fixed at construction and passes them to the canvas's
 * showTooltip when run, so the call can be deferred as a Runnable.
 */
package com.melralix.server;

class ShowToolTipTask
implements Runnable
{
    private final MozillaBrowserCanvas canvas;
    private final int tipX;
    private final int tipY;
    private final String tipText;
    
    ShowToolTipTask(final MozillaBrowserCanvas canvas, final int tipX, final int tipY, final String tipText) {
        this.canvas = canvas;
        this.tipX = tipX;
        this.tipY = tipY;
        this.tipText = tipText;
    }
    
    public void run() {
        this.canvas.showTooltip(this.tipX, this.tipY, this.tipText);
    }
}
