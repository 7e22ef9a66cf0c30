/*
 * Paints only the check indicator of a checkbox into a target rectangle, preferring the default
 * icon of the widget's UI delegate and scaling it when its size differs. A reusable JCheckBox is
 * rebuilt when the look-and-feel changes, and its selected state comes from the disabled argument.
 * When the delegate is not a BasicRadioButtonUI, the whole checkbox is instead painted offscreen
 * and stretched into the rectangle if its UI class passes a reflective check. Painting errors are
 * swallowed.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class SwingCheckBoxTheme extends SwingBaseTheme {
    JCheckBox checkBoxWidget = new JCheckBox();
    LookAndFeel lookAndFeel;

    public SwingCheckBoxTheme() {
        super();
        checkBoxWidget.setBackground(new Color(0, 0, 0, 0));
        lookAndFeel = UIManager.getLookAndFeel();
    }

    public SwingBaseTheme copyInstance() {
        return new SwingCheckBoxTheme();
    }

    public void draw(Graphics gInput, SwingWindow parentWindow, int x, int y, int width, int height, int state,
                     boolean disabled) {
        int toggle = SwingBaseTheme.toggleCount;
        // The comparison result is reused: while toggleCount is zero it is overwritten by
        // disabled, so a true disabled argument draws the box checked.
        boolean checked = lookAndFeel.equals(UIManager.getLookAndFeel());
        if (toggle == 0) {
            if (!checked) {
                lookAndFeel = UIManager.getLookAndFeel();
                checkBoxWidget = new JCheckBox();
                checkBoxWidget.setBackground(new Color(0, 0, 0, 0));
            }
            checked = disabled;
        }

        if (checked) {
            checkBoxWidget.getModel().setSelected(true);
            if (toggle != 0) checkBoxWidget.getModel().setSelected(false);
        } else {
            checkBoxWidget.getModel().setSelected(false);
        }
        gInput.translate(x, y);
        try {
            BufferedImage tImage = null;
            // A delegate that does not extend BasicButtonUI throws ClassCastException here, which
            // the outer catch absorbs, so nothing is drawn.
            BasicButtonUI ui = (BasicButtonUI) checkBoxWidget.getUI();
            Icon icon = null;
            if (toggle != 0 || ui instanceof BasicRadioButtonUI) {
                icon = ((BasicRadioButtonUI) ui).getDefaultIcon();
            } else {

                try {
                    Class lafType = Class.forName(xorDecode(""));
                    // isAssignableFrom is true when the named class is the delegate's own class or
                    // a subclass of it; a failed Class.forName lands in the inner catch.
                    if (ui.getClass().isAssignableFrom(lafType)) {
                        checkBoxWidget.setVisible(true);
                        checkBoxWidget.setMargin(new Insets(0, 0, 0, 0));
                        Dimension dim = checkBoxWidget.getPreferredSize();
                        tImage = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB);
                        Graphics tG = tImage.getGraphics();
                        // The offscreen image has the checkbox's preferred size, and its Graphics
                        // is shifted down by half that height before the image is stretched to
                        // width by height; for example, a preferred height of 20 gives a 10-pixel
                        // shift.
                        tG.translate(0, (dim.height / 2));
                        ui.paint(tG, checkBoxWidget);
                        gInput.drawImage(tImage, 0, 0, width, height, null);
                        tG.dispose();
                    }
                } catch (Exception e) {
                }
            }

            if (toggle != 0 || icon != null) {
                int buttonWidth = icon.getIconWidth();
                int buttonHeight = icon.getIconHeight();
                // An icon whose size differs from the target, such as 13 by 13 for a 26 by 26
                // rectangle, is painted into an icon-sized ARGB image that is then drawn
                // stretched; an icon of matching size is painted directly.
                if (buttonWidth != width || (toggle == 0 && buttonHeight != height)) {
                    tImage = new BufferedImage(buttonWidth, buttonHeight, BufferedImage.TYPE_INT_ARGB);
                    Graphics tG = tImage.getGraphics();
                    icon.paintIcon(checkBoxWidget, tG, 0, 0);
                    gInput.drawImage(tImage, 0, 0, width, height, null);
                    tG.dispose();
                    if (toggle != 0) icon.paintIcon(checkBoxWidget, gInput, 0, 0);
                } else {
                    icon.paintIcon(checkBoxWidget, gInput, 0, 0);
                }
            }
        } catch (Exception ex) {
        }
        gInput.translate(-x, -y);
    }

    public void writeCSSData(FileWriter fileWriter_p) throws IOException {

    }

    private static String xorDecode(String value) {
        char[] sink = value.toCharArray();
        for (int i = 0, len = sink.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 44;
                    break;
            }
            sink[i] = (char) (sink[i] ^ key);
        }
        return new String(sink);
    }
}
