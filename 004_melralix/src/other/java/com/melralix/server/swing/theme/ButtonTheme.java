/*
 * Paints a themed push button by sizing and configuring an off-screen Swing JButton from a
 * PaintInfo, then painting that button into the given graphics. Each ButtonTheme is also the
 * painter that its createPainter returns, so every draw command gets its own button. The button is
 * rebuilt when the UIManager look and feel changes.
 */
package com.melralix.server.swing.theme;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ButtonTheme extends Theme implements Painter {

	private static final Margins PADDING = Margins.uniform(3);

	private JButton button_;

	private LookAndFeel lookAndFeel_;

	private final ThemeSupport helper = ThemeSupport.getInstance();

	public ButtonTheme() {
		button_ = new JButton();
		lookAndFeel_ = UIManager.getLookAndFeel();
	}

	@Override
	protected Painter createPainter() {
		return new ButtonTheme();
	}

	public void paint(Graphics2D graphics, PaintInfo context) {
		// Runs before sizing and state changes so they go to a button made under the current look
		// and feel.
		refreshButton();

		int width = context.getWidth();
		int height = context.getHeight();

		if (helper.usesCheckSkin() || helper.usesRadioSkin()) {
			button_.putClientProperty(decode(""), decode(""));
			// Grows the button by 4 px on every side and shifts the origin back by 4. For a 50x20
			// area, a 58x28 button is drawn from (-4,-4), so its outer 4-px rim falls outside the
			// area.
			button_.setSize(width + 8, height + 8);
			graphics.translate(-4, -4);
			if (Theme.skipChecks) {
				button_.setSize(width, height);
			}
		} else {
			button_.setSize(width, height);
		}

		applyState(button_.getModel(), context.getState());

		try {
			button_.paint(graphics);
		} catch (Exception e) {
			// painting failures are ignored
		}
	}

	private void refreshButton() {
		// A JButton takes its UI delegate from the look and feel active when it is built, so a new
		// button is needed after a switch; alpha 0 makes its background transparent.
		if (!lookAndFeel_.equals(UIManager.getLookAndFeel())) {
			lookAndFeel_ = UIManager.getLookAndFeel();
			button_ = new JButton();
			button_.setBackground(new Color(0, 0, 0, 0));
		}
	}

	static void applyState(ButtonModel model, StateFlags flags) {

		// Flag 128 disables the model. Flags 1 and 4 together mean pressed, which also arms and
		// selects it; flag 2 or 4 gives rollover. For example, flags 5 give pressed plus rollover,
		// and flags 4 give rollover only.
		model.setEnabled(!flags.hasBit128());

		boolean pressed = flags.hasBit4() && flags.hasBit1();
		model.setPressed(pressed);
		model.setArmed(pressed);
		model.setSelected(pressed);

		model.setRollover(flags.hasBit2() || flags.hasBit4());

	}

	@Override
	public Margins getPadding() {
		return PADDING;
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 45;
				break;
			case 1:ca[i] ^= 30;
				break;
			case 2:ca[i] ^= 28;
				break;
			case 3:ca[i] ^= 73;
				break;
			default:ca[i] ^= 119;
			}
		}
		return new String(ca);
	}

}
