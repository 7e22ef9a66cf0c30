package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.DrawSurface;
import com.melralix.server.draw.gradient.LinearGradientRequest;

public class DrawFillStyle extends DrawCommand {
	private final LinearGradientRequest fillArea;

	public DrawFillStyle(LinearGradientRequest fillArea) {
		super();
		this.fillArea = fillArea;
	}

	public void execute(DrawSurface canvas) {
		canvas.setGradientPaint(this.fillArea);
	}

}
