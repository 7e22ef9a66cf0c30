/*
 * Paints the caret of a Swing text field at a given box, reusing the caret of a JTextField that
 * each instance creates for itself.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.text.Caret;

/**
 * Manages the drawing of the caret (when HTML text fields/text areas
 * are focused)
 *
 */
public class SwingTextFieldCaretTheme extends SwingBaseTheme {

	Caret caret;

	/**
	 * Returns a new instance with its own caret instead of sharing this one.
	 */
	public SwingBaseTheme copyInstance() {
		return new SwingTextFieldCaretTheme();
	}

	public SwingTextFieldCaretTheme() {
		super();
        caret = (new JTextField()).getCaret();
	}

	public void draw(Graphics g, SwingWindow parent, int x, int y, int width, int height, int stateFlag, boolean selected) {

		if (stateFlag == 3) {
			// Moves the origin to (x, y) so the caret paints inside the box, then moves it back so
			// the caller's later drawing keeps its own origin.
			g.translate(x,y);
			caret.paint(g);
			g.translate(-x,-y);
			// For stateFlag 3, returns here unless skipDrawing is set; when it is set, the caret
			// is painted again below.
			if (!skipDrawing) return;
		}
		g.translate(x,y);
		caret.paint(g);
		g.translate(-x,-y);
	}
}
