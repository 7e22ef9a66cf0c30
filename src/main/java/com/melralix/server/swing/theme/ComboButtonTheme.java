/*
 * Paints the arrow button of a combo box. It builds a JComboBox, takes the JButton child that the
 * combo's UI installed, and paints that button at the DrawContext size. The button is looked up
 * again whenever the installed look and feel differs from the one recorded, so it comes from the
 * current UI delegate.
 */
package com.melralix.server.swing.theme;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboButtonTheme extends ThemeBase implements Painter {
    private JButton arrowButton;

    private LookAndFeel lookAndFeel;

    private JComboBox comboBox;

    public ComboButtonTheme() {
        this.lookAndFeel = UIManager.getLookAndFeel();
        this.arrowButton = findArrowButton();
    }

    protected Painter createPainter() {
        return new ComboButtonTheme();
    }

    /**
     * Scans the new combo's children and keeps the last JButton found, returning null if there is
     * none. When the look and feel name and a system property prefix both match, the button's
     * margin is set to zero.
     */
    private JButton findArrowButton() {
        JButton arrowButton = null;
        this.comboBox = new JComboBox();
        Component[] components = this.comboBox.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JButton)
                arrowButton = (JButton) components[i];
        }
        if (this.lookAndFeel
                .getName()
                .equals(decode("")) &&
                System.getProperties().getProperty(decode("")).startsWith(decode("")) && arrowButton != null)
            arrowButton.setMargin(new Insets(0, 0, 0, 0));
        return arrowButton;
    }

    public void paint(Graphics2D graphics, DrawContext control) {
        if (!this.lookAndFeel.equals(UIManager.getLookAndFeel())) {
            this.lookAndFeel = UIManager.getLookAndFeel();
            this.arrowButton = findArrowButton();
        }
        // The button is painted directly rather than inside a displayed window, so its visibility
        // and size are set here before each paint.
        this.arrowButton.setVisible(true);
        this.arrowButton.setSize(control.getWidth(), control.getHeight());
        this.arrowButton.paint(graphics);
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 39, 117, 15, 50, 2 };
}
