/*
 * Holds a LinearGradientPaint given at construction and passes that same instance to the
 * renderer's setPaint on each execute.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.LinearGradientPaint;

public class DrawFillStyle extends DrawCommand {
	private final LinearGradientPaint fillArea;

	public DrawFillStyle(LinearGradientPaint fillArea) {
		super();
		this.fillArea = fillArea;
	}

	public void execute(Renderer canvas) {
		canvas.setPaint(this.fillArea);
	}

}
