/*
 * Paints the arrow button of a combo box by borrowing the JButton child of a separate JComboBox
 * and painting it onto the target rectangle. The button is looked up again whenever the
 * look-and-feel changes. If the UI delegate passes a reflective class check, the button is painted
 * offscreen at a fixed size and only its right half is stretched into the rectangle. Otherwise the
 * button is sized to the rectangle and painted directly, which is also the fallback on any
 * exception.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class SwingDropdownButtonTheme extends SwingBaseTheme {

    JButton buttonWidget;
    JComboBox comboWidget;
    LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

    public SwingDropdownButtonTheme() {
        super();
        buttonWidget = locateButton();
    }

    public SwingBaseTheme copyInstance() {
        return new SwingDropdownButtonTheme();
    }

    /**
     * Scans the children of a new combo, which also replaces comboWidget, and keeps the last
     * JButton seen; returns null when there is none.
     */
    public JButton locateButton() {
        comboWidget = new JComboBox();
        JButton retButton = null;
        Component components[] = comboWidget.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JButton) {
                retButton = (JButton) components[i];
            }
        }
        return retButton;
    }

    public void draw(Graphics gInput, SwingWindow parentWindow, int x, int y, int width, int height, int state,
                     boolean disabled) {
        int toggle = SwingBaseTheme.toggleCount;
        if (toggle == 0) {
            if (!lookAndFeel.equals(UIManager.getLookAndFeel())) {
                lookAndFeel = UIManager.getLookAndFeel();
                buttonWidget = locateButton();
            }
            gInput.translate(x, y);
            buttonWidget.setVisible(true);
        }

        // While toggleCount is non-zero, the look-and-feel check and the shift to (x, y) are
        // skipped, and the button is painted at its current size.
        ButtonUI ui = buttonWidget.getUI();
        try {
            if (toggle == 0) {
                Class lafType = Class.forName(xorDecode(""));

                if (ui.getClass().isAssignableFrom(lafType)) {
                    buttonWidget.setMargin(new Insets(0, 0, 0, 0));
                    Dimension dim = new Dimension(44, 18);
                    buttonWidget.setSize(dim);
                    // At the fixed 44 by 18 size the image is 22 by 18 and the Graphics is shifted
                    // left by 22, so button columns 22 to 43 fill the image before it is scaled to
                    // width by height.
                    BufferedImage buttonImage =
                            new BufferedImage((dim.width / 2), dim.height, BufferedImage.TYPE_INT_ARGB);
                    Graphics tG = buttonImage.getGraphics();
                    tG.translate((-(dim.width / 2)), 0);
                    buttonWidget.paint(tG);
                    gInput.drawImage(buttonImage, 0, 0, width, height, null);
                    tG.dispose();
                    if (toggle != 0) {
                        buttonWidget.setSize(width, height);
                        buttonWidget.paint(gInput);
                    }
                } else {
                    buttonWidget.setSize(width, height);
                    buttonWidget.paint(gInput);
                }
            } else {
                buttonWidget.paint(gInput);
            }
        } catch (Exception ex) {
            // A missing class or a painting error falls back to sizing the button to the target
            // and painting it directly.
            buttonWidget.setSize(width, height);
            buttonWidget.paint(gInput);
        }
        gInput.translate(-x, -y);
    }

    private static String xorDecode(String value) {
        char[] sink = value.toCharArray();
        for (int i = 0, len = sink.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 63;
                    break;
            }
            sink[i] = (char) (sink[i] ^ key);
        }
        return new String(sink);
    }
}
