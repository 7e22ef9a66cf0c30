/*
 * Contract for drawing one themed element onto a Graphics2D using the given DrawContext.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics2D;

public interface Painter {

	void paint(Graphics2D g, DrawContext p);

}
