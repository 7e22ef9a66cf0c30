/*
 * Theme whose painter draws nothing, so it gives only the base sizing, padding and opacity.
 */
package com.melralix.server.swing.theme;

public class DefaultTheme extends Theme {

	@Override
	protected Painter createPainter() {
		return new NullPainter(this);
	}

}
