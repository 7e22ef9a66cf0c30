/*
 * Painter that draws nothing; DefaultTheme returns it for widgets with no themed look.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics2D;

public class NullPainter implements Painter {

	private final DefaultTheme owner_;

	public NullPainter(DefaultTheme owner) {
		owner_ = owner;
	}

	public void paint(Graphics2D graphics, DrawContext context) {
		// do nothing
	}

}
