/*
 * Holds a RadialGradientPaint given at construction and passes that same instance to the
 * renderer's setPaint each time it is executed.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.RadialGradientPaint;

public class DrawStrokeStyle extends DrawCommand {
	private final RadialGradientPaint strokeArea;

	public DrawStrokeStyle(RadialGradientPaint strokeArea) {
		super();
		this.strokeArea = strokeArea;
	}

	public void execute(Renderer canvas) {
		canvas.setPaint(this.strokeArea);
	}

}
