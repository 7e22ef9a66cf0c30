/*
 * Records a new window size, builds one WindowEvent with that width and height at construction,
 * and passes that same event to the canvas's fireWindowFocus on every propagate.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class WindowResizePropagator extends CanvasEvent {
	
	int width;
	int height;
	WindowEvent windowEvent;
	public WindowResizePropagator(MozillaBrowserCanvas canvas, int width, int height) {
		super(canvas);
		this.width = width;
		this.height = height;
		windowEvent = new WindowEvent(canvas);
		windowEvent.setWidth(width);
		windowEvent.setHeight(height);		
	} 
	
	public void propogate() {
		this.canvas.fireWindowFocus(windowEvent);
	}
}
