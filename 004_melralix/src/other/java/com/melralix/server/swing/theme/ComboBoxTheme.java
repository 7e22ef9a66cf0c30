/*
 * Paints a combo box through an off-screen JComboBox, picking one of three layouts from the skin
 * that ThemeSupport reports for the current look and feel. Check and radio skins draw a widened
 * combo inside a hidden window. The button skin draws a slightly larger combo in a hidden window,
 * and anything else draws the combo directly at the target size. getPadding reports matching
 * margins for each case.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboBoxTheme extends Theme implements Painter {

	private static final Margins PADDING_NARROW = Margins.of(3, 3, 17, 3);
	private static final Margins PADDING_WIDE = Margins.of(3, 3, 22, 3);

	private final ThemeSupport helper = ThemeSupport.getInstance();

	private JComboBox comboBox_ = new JComboBox();
	private LookAndFeel lookAndFeel_ = UIManager.getLookAndFeel();

	@Override
	protected Painter createPainter() {
		return new ComboBoxTheme();
	}

	public void paint(Graphics2D graphics, PaintInfo paintInfo) {
		boolean originalSkipChecks = Theme.skipChecks;

		refreshComboBox();

		// Flag 128 in the state means disabled; this is the only state flag the combo reflects.
		comboBox_.setEnabled(!paintInfo.getState().hasBit128());

		int width = paintInfo.getWidth();
		int height = paintInfo.getHeight();

		// When Theme.skipChecks was false at the start of paint, the first branch that matches
		// ends the call.
		if (helper.usesCheckSkin() || helper.usesRadioSkin()) {
			paintWide(graphics, width, height);
			if (!originalSkipChecks) {
				return;
			}
		}

		if (helper.usesButtonSkin()) {
			paintBordered(graphics, width, height);
			if (!originalSkipChecks) {
				return;
			}
		}

		paintComboBox(graphics, width, height);
	}

	private void paintComboBox(Graphics graphics, int width, int height) {
		comboBox_.setSize(width, height);
		comboBox_.paint(graphics);
	}

	private void paintBordered(Graphics graphics, int width, int height) {
		// The combo is sized to width+4 by height+1 and the origin moves 2 px left, so 2 px of
		// each side edge is cut off. hide in finally disposes the window even if painting throws.
		HiddenWindowHost host = new HiddenWindowHost();
		try {
			graphics.translate(-2, 0);
			host.show(comboBox_, width + 4, height + 1);
			comboBox_.paint(graphics);
		} finally {
			host.hide();
		}
	}

	private void paintWide(Graphics graphics, int width, int height) {
		comboBox_.putClientProperty(decode(""), Boolean.TRUE);
		HiddenWindowHost host = new HiddenWindowHost();
		try {
			graphics.translate(-5, 0);
			// Adds 10 px of width and shifts 5 px left. A 100-px area gets a 110-px combo drawn
			// from x=-5, hiding 5 px on each side.
			host.show(comboBox_, width + 10, height);
			comboBox_.paint(graphics);
		} finally {
			host.hide();
		}
	}

	private void refreshComboBox() {
		if (!lookAndFeel_.equals(UIManager.getLookAndFeel())) {
			lookAndFeel_ = UIManager.getLookAndFeel();
			comboBox_ = new JComboBox();
		}
	}

	public boolean isNoDecoration() {
		return !(helper.usesCheckSkin() ||
			helper.usesRadioSkin() ||
			helper.usesButtonSkin());
	}

	@Override
	public Margins getPadding() {
		// Margins.of takes top, right, bottom, left. So check and radio skins pad 17 at the
		// bottom, the button skin pads 22, and the rest fall back to Theme's zero padding.
		if (helper.usesCheckSkin() || helper.usesRadioSkin()) {
			return PADDING_NARROW;
		} else if (helper.usesButtonSkin()) {
			return PADDING_WIDE;
		}

		return super.getPadding();
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 62;
				break;
			case 1:ca[i] ^= 45;
				break;
			case 2:ca[i] ^= 14;
				break;
			case 3:ca[i] ^= 101;
				break;
			default:ca[i] ^= 42;
			}
		}
		return new String(ca);
	}

}
