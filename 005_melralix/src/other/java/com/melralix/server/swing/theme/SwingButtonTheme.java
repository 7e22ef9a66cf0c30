/*
 * Paints a push button by setting the model of one reusable JButton for the requested state and
 * painting it onto the caller's Graphics at the given origin and size. The widget is rebuilt
 * whenever the installed look-and-feel changes, so its UI delegate matches. State 3 draws it
 * pressed, armed and selected, states 5 and 2 draw it in rollover, and any other state draws the
 * idle button. Paint failures are swallowed, and every path translates the origin back.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingButtonTheme extends SwingBaseTheme {
    JButton buttonWidget = new JButton();
    LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

    public SwingButtonTheme() {
        super();
    }

    public SwingBaseTheme copyInstance() {
        return new SwingButtonTheme();
    }

    public void draw(Graphics gInput, SwingWindow parentWindow, int x, int y, int width, int height, int state,
                     boolean disabled) {
        int toggle = SwingBaseTheme.toggleCount;
        // Comparing with equals against the current look-and-feel detects a switch made through
        // UIManager since the last draw.
        boolean sameLookAndFeel = lookAndFeel.equals(UIManager.getLookAndFeel());
        if (toggle == 0 && !sameLookAndFeel) {
            lookAndFeel = UIManager.getLookAndFeel();
            buttonWidget = new JButton();
            // Alpha 0 makes the background fully transparent, so only what the look-and-feel
            // paints shows over the target.
            buttonWidget.setBackground(new Color(0, 0, 0, 0));
        }

        // When toggleCount is non-zero, every state branch is skipped and the idle drawing at the
        // end runs.
        if (toggle == 0 && state == 3) {
            buttonWidget.setSize(width, height);
            buttonWidget.getModel().setPressed(true);
            buttonWidget.getModel().setArmed(true);
            buttonWidget.getModel().setSelected(true);
            buttonWidget.getModel().setRollover(false);
            // The button paints at its own origin, so the Graphics is shifted to (x, y) and
            // shifted back afterwards to leave the caller's coordinates unchanged.
            gInput.translate(x, y);
            try {
                buttonWidget.paint(gInput);
            } catch (Exception ex) {
            }
            gInput.translate(-x, -y);
            return;
        }
        if (toggle == 0 && state == 5) {
            buttonWidget.setSize(width, height);
            buttonWidget.getModel().setPressed(false);
            buttonWidget.getModel().setArmed(false);
            buttonWidget.getModel().setSelected(false);
            buttonWidget.getModel().setRollover(true);
            gInput.translate(x, y);
            try {
                buttonWidget.paint(gInput);
            } catch (Exception ex) {
            }
            gInput.translate(-x, -y);
            return;
        }
        if (toggle == 0 && state == 2) {
            buttonWidget.setSize(width, height);
            buttonWidget.getModel().setPressed(false);
            buttonWidget.getModel().setArmed(false);
            buttonWidget.getModel().setSelected(false);
            buttonWidget.getModel().setRollover(true);
            gInput.translate(x, y);
            try {
                buttonWidget.paint(gInput);
            } catch (Exception ex) {
            }
            gInput.translate(-x, -y);
            return;
        }
        buttonWidget.setSize(width, height);
        buttonWidget.getModel().setPressed(false);
        buttonWidget.getModel().setArmed(false);
        buttonWidget.getModel().setSelected(false);
        buttonWidget.getModel().setRollover(false);
        gInput.translate(x, y);
        try {
            buttonWidget.paint(gInput);
        } catch (Exception ex) {
        }
        gInput.translate(-x, -y);
    }
}
