/*
 * Paints a radio-style indicator from a lazily made JCheckBox whose model mirrors the selected and
 * disabled flags of a PaintInfo. If the check box's UI is a BasicRadioButtonUI, its default icon
 * is drawn scaled to the target. Otherwise the ThemeSupport skin picks among direct painting,
 * offscreen rendering scaled to the area, or a fallback. The fallback draws at a fixed 17x17 for
 * look and feels whose name starts with a set prefix. The component is rebuilt when the look and
 * feel changes.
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
import javax.swing.JCheckBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonTheme extends Theme implements Painter {

	private final ThemeSupport helper = ThemeSupport.getInstance();

	/**
	 * Null until the first paint, which creates the component.
	 */
	private JCheckBox comp = null;

	private LookAndFeel lookAndFeel_;

	@Override
	protected Painter createPainter() {
		return new RadioButtonTheme();
	}

	public void paint(Graphics2D graphics, PaintInfo paintInfo) {
		boolean originalSkipChecks = Theme.skipChecks;

		// Must precede every use of comp, since comp is null before the first paint.
		refreshRadioButton();

		applyState(comp.getModel(), paintInfo.getState());

		ButtonUI buttonUi = comp.getUI();

		int width = paintInfo.getWidth();
		int height = paintInfo.getHeight();

		// When Theme.skipChecks was false at the start of paint, each branch below that paints
		// ends the call.
		if (buttonUi instanceof BasicRadioButtonUI) {
			Icon defaultIcon = ((BasicRadioButtonUI) buttonUi).getDefaultIcon();

			if (defaultIcon != null) {
				paintIconScaled(graphics, defaultIcon, width, height);
			}

			if (!originalSkipChecks) {
				return;
			}
		}

		if (helper.usesCheckSkin() || helper.usesRadioSkin()) {
			paintPlain(graphics, buttonUi);
			if (!originalSkipChecks) {
				return;
			}
		}

		if (helper.usesButtonSkin()) {
			paintRadio(graphics, buttonUi, width, height);
			if (!originalSkipChecks) {
				return;
			}
		}

		paintWithFallback(graphics, buttonUi, width, height);
	}

	private void refreshRadioButton() {
		// Both branches make a transparent-background component, so only the look and feel's own
		// drawing shows.
		if (comp == null) {
			comp = new JCheckBox();
			comp.setBackground(new Color(0, 0, 0, 0));
			lookAndFeel_ = UIManager.getLookAndFeel();
		}

		if (!lookAndFeel_.equals(UIManager.getLookAndFeel())) {
			lookAndFeel_ = UIManager.getLookAndFeel();
			comp = new JCheckBox();
			comp.setBackground(new Color(0, 0, 0, 0));
		}
	}

	private static void applyState(ButtonModel model, StateFlags flags) {
		// Flag 32 selects and flag 128 disables. For example, flags 160 give a selected, disabled
		// indicator.
		model.setSelected(flags.hasBit32());
		model.setEnabled(!flags.hasBit128());
	}

	private void paintIconScaled(Graphics graphics, Icon icon, int width, int height) {
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();

		// Scales through a buffer only when sizes differ. A 13x13 icon in a 26x26 area is painted
		// at its own size into the buffer, then stretched to 26x26.
		if (iconWidth != width || iconHeight != height) {
			BufferedImage offScreenBuffer =
				new BufferedImage(iconWidth, iconHeight, BufferedImage.TYPE_INT_ARGB);

			Graphics offScreenGraphics = offScreenBuffer.getGraphics();

			icon.paintIcon(comp, offScreenGraphics, 0, 0);

			graphics.drawImage(offScreenBuffer, 0, 0, width, height, null);
			offScreenGraphics.dispose();

			if (!Theme.skipChecks) {
				return;
			}
		}

		icon.paintIcon(comp, graphics, 0, 0);
	}

	private void paintRadio(Graphics graphics, ButtonUI buttonUi,
		int width, int height) {

		comp.setVisible(true);
		comp.setMargin(new Insets(0, 0, 0, 0));

		// The buffer matches the preferred size with margins cleared. The UI paints shifted down
		// by half the preferred height, so for a preferred height of 24 it draws from y=12, and
		// the buffer is then stretched to the target area.
		Dimension prefSize = comp.getPreferredSize();
		BufferedImage offScreenBuffer =
			new BufferedImage(prefSize.width, prefSize.height, BufferedImage.TYPE_INT_ARGB);

		Graphics offScreenGraphics = offScreenBuffer.getGraphics();
		offScreenGraphics.translate(0, prefSize.height / 2);
		buttonUi.paint(offScreenGraphics, comp);

		graphics.drawImage(offScreenBuffer, 0, 0, width, height, null);

		offScreenGraphics.dispose();
	}

	private void paintPlain(Graphics graphics, ButtonUI buttonUi) {
		comp.putClientProperty(decode(""), decode(""));

		// Moves the origin 5 px left and 8 px down before the UI paints straight into the target
		// graphics, without scaling.
		graphics.translate(-5, 8);

		buttonUi.paint(graphics, comp);
	}

	private void paintWithFallback(Graphics graphics, ButtonUI buttonUi, int width, int height) {
		comp.setVisible(true);
		comp.setMargin(new Insets(0, 0, 0, 0));

		Dimension prefSize = comp.getPreferredSize();
		BufferedImage offScreenBuffer =
			new BufferedImage(prefSize.width, prefSize.height, BufferedImage.TYPE_INT_ARGB);

		Graphics offScreenGraphics = offScreenBuffer.getGraphics();
		offScreenGraphics.translate(0, prefSize.height / 2);
		buttonUi.paint(offScreenGraphics, comp);

		// For look and feels whose name starts with this prefix, the buffer is squeezed into a
		// fixed 17x17 box; all others fill the whole target area.
		if (lookAndFeel_.getName().startsWith(decode(""))) {
			graphics.drawImage(offScreenBuffer, 0, 0, 17, 17, null);
			if (Theme.skipChecks) {
				graphics.drawImage(offScreenBuffer, 0, 0, width, height, null);
			}
		} else {
			graphics.drawImage(offScreenBuffer, 0, 0, width, height, null);
		}

		offScreenGraphics.dispose();
	}

	@Override
	public WidgetMinimumSize getMinimumSize() {
		// Check and radio skins need at least 16x16; others use Theme's default.
		if (helper.usesCheckSkin() || helper.usesRadioSkin()) {
			return new WidgetMinimumSize(16, 16, false);
		}

		return super.getMinimumSize();
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 77;
				break;
			case 1:ca[i] ^= 3;
				break;
			case 2:ca[i] ^= 10;
				break;
			case 3:ca[i] ^= 53;
				break;
			default:ca[i] ^= 123;
			}
		}
		return new String(ca);
	}

}
