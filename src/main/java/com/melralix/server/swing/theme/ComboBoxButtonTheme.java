/*
 * Paints only the arrow button of a combo box, taken from the children of a JComboBox built under
 * the current look and feel. The button is found once in the constructor and found again when the
 * look and feel changes. For one look and feel name and system property prefix, its margins are
 * cleared first.
 */
package com.melralix.server.swing.theme;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboBoxButtonTheme extends Theme implements Painter {

	private JButton button_;

	private LookAndFeel lookAndFeel_ = UIManager.getLookAndFeel();

	/**
	 * Holds the combo box that the current button_ belongs to.
	 */
	private JComboBox comboBox_;

	public ComboBoxButtonTheme() {
		button_ = findArrowButton();
	}

	@Override
	protected Painter createPainter() {
		return new ComboBoxButtonTheme();
	}

	private JButton findArrowButton() {
		JButton foundButton = null;

		comboBox_ = new JComboBox();
		Component[] children = comboBox_.getComponents();
		// Keeps the last JButton child found, and null when the combo has none.
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JButton) {
				foundButton = (JButton) children[i];
			}
		}

		// Margins are cleared only when the look and feel name matches and a system property
		// starts with a set prefix.
		if (lookAndFeel_.getName().equals(decode("")) &&
			System.getProperty(decode("")).startsWith(decode("")) &&
			foundButton != null) {
			foundButton.setMargin(new Insets(0, 0, 0, 0));
		}

		return foundButton;
	}

	public void paint(Graphics2D graphics, DrawContext context) {
		// A changed look and feel needs a new combo, since its arrow button comes from the combo's
		// UI delegate.
		if (!lookAndFeel_.equals(UIManager.getLookAndFeel())) {
			lookAndFeel_ = UIManager.getLookAndFeel();
			button_ = findArrowButton();
		}

		button_.setVisible(true);
		button_.setSize(context.getWidth(), context.getHeight());
		button_.paint(graphics);
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 14;
				break;
			case 1:ca[i] ^= 94;
				break;
			case 2:ca[i] ^= 100;
				break;
			case 3:ca[i] ^= 60;
				break;
			default:ca[i] ^= 66;
			}
		}
		return new String(ca);
	}

}
