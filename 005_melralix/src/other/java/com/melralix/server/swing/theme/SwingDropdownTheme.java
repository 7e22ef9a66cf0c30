/*
 * Paints a whole combo box onto a target rectangle by sizing a reusable JComboBox and painting it
 * at the given origin, rebuilding the widget when the look-and-feel changes.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingDropdownTheme extends SwingBaseTheme {
    JComboBox comboWidget = new JComboBox();
    LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

    public SwingBaseTheme copyInstance() {
        return new SwingDropdownTheme();
    }

    public void draw(Graphics gInput, SwingWindow parentWindow, int x, int y, int width, int height, int state,
                     boolean disabled) {
        int toggle = SwingBaseTheme.toggleCount;
        // Holds 1 when the look-and-feel is unchanged and 0 otherwise; while toggleCount is zero
        // it is replaced by state before the branch below.
        int current = lookAndFeel.equals(UIManager.getLookAndFeel()) ? 1 : 0;
        if (toggle == 0) {
            if (current == 0) {
                lookAndFeel = UIManager.getLookAndFeel();
                comboWidget = new JComboBox();
            }
            if (!lookAndFeel.equals(UIManager.getLookAndFeel())) {
                lookAndFeel = UIManager.getLookAndFeel();
                comboWidget = new JComboBox();
            }
            current = state;
        }
        // State 3 paints and returns at once; any other state falls through to the same size,
        // translate and paint sequence below.
        if (current == 3) {
            comboWidget.setSize(width, height);
            gInput.translate(x, y);
            comboWidget.paint(gInput);
            gInput.translate(-x, -y);
            if (toggle == 0) return;
            MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
        }
        comboWidget.setSize(width, height);
        gInput.translate(x, y);
        comboWidget.paint(gInput);
        gInput.translate(-x, -y);
    }
}
