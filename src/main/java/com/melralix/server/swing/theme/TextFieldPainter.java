/*
 * Draws a text field by sizing a cached JTextField to the area and painting it straight onto the
 * target. The field is rebuilt whenever UIManager's look and feel changes, so it uses the current
 * UI delegate. getPadding returns the larger Margins when ThemeSupport reports button or combo
 * styling, otherwise the smaller one. The painter always reports itself as opaque.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics2D;

import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class TextFieldPainter extends Theme implements Painter {

	private final static Margins smallInsets = Margins.of(3, 2, 3, 4);
	private final static Margins largeInsets = Margins.of(5, 3, 5, 3);

	private final ThemeSupport themeState = ThemeSupport.getInstance();

	private JTextField textField = new JTextField();
	private LookAndFeel laf = UIManager.getLookAndFeel();

	protected Painter createPainter() {

		return new TextFieldPainter();
	}

	public void paint(Graphics2D g, DrawContext p) {

		if(!laf.equals(UIManager.getLookAndFeel())) {
			laf = UIManager.getLookAndFeel();
			textField = new JTextField();
		}
		// Size must be set before paint, because a Swing component lays out and paints within its
		// own bounds.
		textField.setSize(p.getWidth(), p.getHeight());
		// A disabled state flag turns into a disabled field, so the look and feel draws its greyed
		// appearance.
		textField.setEnabled(!p.getState().isDisabled());
		textField.paint(g);
	}

	public Margins getPadding() {

		if (themeState.isButtonStyled() || themeState.isComboStyled())
			return largeInsets;
		return smallInsets;
	}

	public boolean isOpaque() {
		return true;
	}

}
