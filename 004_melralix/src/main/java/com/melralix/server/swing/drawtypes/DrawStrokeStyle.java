package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.DrawSurface;
import com.melralix.server.draw.gradient.RadialGradientRequest;

public class DrawStrokeStyle extends DrawCommand {
	private final RadialGradientRequest strokeArea;

	public DrawStrokeStyle(RadialGradientRequest strokeArea) {
		super();
		this.strokeArea = strokeArea;
	}

	public void execute(DrawSurface canvas) {
		canvas.setGradientPaint(this.strokeArea);
	}

}
