/*
 * Carries one network progress update for a canvas and, when propagated, turns it into a
 * NetworkEvent fired through the canvas.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class ProgressPropagator extends CanvasEvent {
	
	protected int current;
	protected int maximum;
	/**
	 * Transaction id; the three-argument constructor leaves it at 0.
	 */
	protected int trans = 0;
	
	public ProgressPropagator(MozillaBrowserCanvas canvas, int current, int maximum) {
		super(canvas);
		this.current = current;
		this.maximum = maximum;
	}

	public ProgressPropagator(MozillaBrowserCanvas canvas, int current, int maximum, int trans) {
		super(canvas);
		this.current = current;
		this.maximum = maximum;
		this.trans = trans;
	}

	public void propogate() {
	    NetworkEvent event = new NetworkEvent(this.canvas);
	    event.setProgress(this.current, this.maximum);
	    event.setTransactionId(trans);
	    this.canvas.fireNetworkProgress(event);
	}
}
