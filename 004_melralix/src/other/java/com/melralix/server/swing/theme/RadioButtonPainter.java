/*
 * Draws a radio button into a target area by painting a hidden, cached JRadioButton whose model is
 * first set from the paint state. paint chooses among four strategies. The first uses the Basic
 * UI's default icon, drawn at the area's size. The second paints the UI at a fixed offset when
 * check or radio skins are active. The third renders into an image at the button's preferred size
 * and stretches it when the button skin is active. The last does the same render, but sizes its
 * output by look-and-feel name. When Theme.skipChecks is false, the first branch that applies
 * returns; when it is true, every later branch also runs. The radioButton and laf fields are
 * shared by all helpers, so ensureRadioButton must run before any of them.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonPainter extends Theme implements Painter {

	/**
	 * Shared ThemeSupport singleton whose skin flags steer both paint and getMinimumSize.
	 */
	private final ThemeSupport components = ThemeSupport.getInstance();
	/**
	 * Stays null until the first paint; ensureRadioButton creates it and replaces it whenever the
	 * look and feel changes.
	 */
	private JRadioButton radioButton = null ;
	/**
	 * Look and feel that was current when radioButton was built; each paint compares it with
	 * UIManager's current one.
	 */
	private LookAndFeel laf ;

	@Override
	protected Painter createPainter() {
		return new RadioButtonPainter();
	}

	public void paint(Graphics2D g, PaintInfo p) {
		// Read once, so every branch decision in a single paint call sees the same value even if
		// the static changes meanwhile.
		final boolean skipChecks = Theme.skipChecks;
		ensureRadioButton();
		final StateFlags state = p.getState();
		// The model must be updated before any UI paint so the drawn mark and the enabled look
		// match the requested state.
		syncModel(radioButton.getModel(), state);
		final ButtonUI buttonUI = radioButton.getUI();
		final int width = p.getWidth();
		final int height = p.getHeight();

		// Only Basic-derived UIs expose getDefaultIcon; other UI delegates skip straight to the
		// skin checks below.
		if (buttonUI instanceof BasicRadioButtonUI) {
			final BasicRadioButtonUI basicUI = (BasicRadioButtonUI) buttonUI;
			final Icon icon = basicUI.getDefaultIcon();
			if(icon != null) {
				paintScaledIcon(g, icon, width, height);
			}
			if (!skipChecks) {
				return;
			}
		}

		if (components.usesCheckSkin() || components.usesRadioSkin()) {
			paintButtonOffset(g, buttonUI);
			if (!skipChecks) {
				return;
			}
		}

		if (components.usesButtonSkin()) {
			paintScaledButton(g, buttonUI, width, height);
			if (!skipChecks) {
				return;
			}
		}

		// Fallback reached when no earlier branch returned, or always when skipChecks is true.
		paintButtonByLaf(g, buttonUI, width, height);

	}

	// Recreates the radio button when the look and feel has changed
	private void ensureRadioButton() {
		// A background with alpha 0 keeps the button's own fill from covering the target, so only
		// the indicator's pixels show.
		if(radioButton == null) {
			radioButton = new JRadioButton();
			radioButton.setBackground(new Color(0, 0, 0, 0));
			laf = UIManager.getLookAndFeel();
		}

		 // A fresh JRadioButton picks up the UI delegate of the new look and feel; keeping the old
		 // one would paint with stale visuals.
		 if(!laf.equals(UIManager.getLookAndFeel())) {
			laf = UIManager.getLookAndFeel();
			radioButton = new JRadioButton();
			radioButton.setBackground(new Color(0, 0, 0, 0));
		}

	}

	/**
	 * A state with bit 32 set selects the button, and one with bit 128 set disables it; the two
	 * bits are applied independently.
	 */
	static void syncModel(ButtonModel model, StateFlags state) {
		model.setSelected(state.hasBit32());
		model.setEnabled(!state.hasBit128());
	}

	private void paintScaledIcon(Graphics g, final Icon icon, int width, int height) {
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();

		// When the icon's natural size differs from the area, it is painted 1:1 into an ARGB image
		// and stretched; a 13x13 icon in a 26x26 area is drawn at twice its size. Equal sizes
		// paint directly at the origin.
		if (iconWidth != width || iconHeight != height) {
			BufferedImage image = new BufferedImage(iconWidth, iconHeight, BufferedImage.TYPE_INT_ARGB);
			Graphics graphics = image.getGraphics();
			icon.paintIcon(radioButton, graphics, 0, 0);

			g.drawImage(image, 0, 0, width, height, null);
			// The image's Graphics is disposed only after drawImage has copied the pixels.
			graphics.dispose();
			if (!Theme.skipChecks) {
				return;
			}
		}

		icon.paintIcon(radioButton, g, 0, 0);
	}

	/**
	 * Zeroing the margin makes the preferred size hug the indicator, so the off-screen image holds
	 * little empty border before it is stretched to width by height.
	 */
	private void paintScaledButton(Graphics g,final ButtonUI buttonUI, int width, int height) {
		radioButton.setVisible(true);
		radioButton.setMargin(new Insets(0, 0, 0, 0));
		Dimension preferredSize = radioButton.getPreferredSize();
		BufferedImage image = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_ARGB);
		final Graphics imageGraphics = image.getGraphics();
		// Moves the UI's drawing down by half the preferred height; with a preferred height of 20
		// the button is drawn starting at y=10 in the image.
		imageGraphics.translate(0, preferredSize.height / 2);
		buttonUI.paint(imageGraphics, radioButton);
		g.drawImage(image, 0, 0, width, height, null);
		imageGraphics.dispose();

	}

	private void paintButtonOffset(Graphics g, final ButtonUI buttonUI){
		// Sets a client property on the button, with key and value produced by decodeString,
		// before the UI paints it.
		radioButton.putClientProperty(decodeString(""), decodeString(""));
		// Shifts the origin of the caller's Graphics 5 pixels left and 8 down, and the UI then
		// paints straight onto it with no intermediate image.
		g.translate(-5, 8);
		buttonUI.paint(g, radioButton);
	}

	/**
	 * Renders the same way as paintScaledButton; only the final draw differs, depending on whether
	 * the look-and-feel name starts with a decoded prefix.
	 */
	private void paintButtonByLaf(Graphics g, final ButtonUI buttonUI, final int width, final int height){

		radioButton.setVisible(true);
		radioButton.setMargin(new Insets(0, 0, 0, 0));
		Dimension preferredSize = radioButton.getPreferredSize();
		BufferedImage image = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_ARGB);
		final Graphics imageGraphics = image.getGraphics();

		imageGraphics.translate(0, preferredSize.height / 2);
		buttonUI.paint(imageGraphics, radioButton);


		if(laf.getName().startsWith(decodeString(""))) {
			// For a matching look and feel the image is drawn at a fixed 17x17, whatever the
			// requested width and height.
			g.drawImage(image, 0, 0, 17, 17, null);
			if(Theme.skipChecks) g.drawImage(image, 0, 0, width, height, null);
		} else {
			g.drawImage(image, 0, 0, width, height, null);
		}
		imageGraphics.dispose();

	}

	/**
	 * Skinned check or radio modes report a fixed 16x16 minimum; all other modes defer to Theme.
	 */
	public WidgetMinimumSize getMinimumSize() {

		if (components.usesCheckSkin() || components.usesRadioSkin()) {
			return new WidgetMinimumSize(16, 16, false);
		}

		return super.getMinimumSize();
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		// Each char is XORed with a five-entry key cycled by index modulo 5, so the output has the
		// input's length and a second pass restores the input.
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 47;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 90;
				break;
			case 3:
				key = 48;
				break;
			default:
				key = 118;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}
