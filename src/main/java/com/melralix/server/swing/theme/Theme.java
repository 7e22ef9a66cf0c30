/*
 * Base for widget themes: createDrawType wraps a new painter from the subclass in a
 * PainterDrawType. Subclasses can override minimum size, padding and opacity.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.drawtypes.DrawCommand;

public abstract class Theme {

	/**
	 * Static state shared by every theme and painter, and read by several paint paths.
	 */
	public static boolean skipChecks = false;

	public WidgetMinimumSize getMinimumSize() {
		return WidgetMinimumSize.DEFAULT;
	}

	public DrawCommand createDrawType(DrawContext info) {
		return new PainterDrawType(createPainter(), info);
	}

	protected abstract Painter createPainter();

	public Margins getPadding() {
		return Margins.ZERO;
	}

	public boolean isOpaque() {
		return false;
	}

}
