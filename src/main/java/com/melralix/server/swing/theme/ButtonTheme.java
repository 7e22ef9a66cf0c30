/*
 * Paints a button-shaped control by setting up a reused Swing JButton and letting it paint itself
 * into the given graphics. Each paint call first rebuilds the button if the installed look and
 * feel has changed. It then sizes the button to the DrawContext, copies the ControlState flags
 * into the button's model and paints. When ThemeSupport reports button or combo styling, the
 * button is enlarged by 8 pixels and the graphics shifted by -4 on both axes, so its outer 4-pixel
 * edge lies outside the control. createPainter returns a fresh instance, so each drawable owns its
 * own button.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ButtonTheme extends ThemeBase implements Painter {
    /**
     * Replaced by refreshButton whenever the look and feel changes, so its UI delegate belongs to
     * the currently installed look and feel.
     */
    private JButton button;

    private LookAndFeel lookAndFeel;

    private final ThemeSupport support;

    private static final Margins buttonMargins = Margins.uniform(3);

    public ButtonTheme() {
        this.support = ThemeSupport.getInstance();
        this.button = new JButton();
        this.lookAndFeel = UIManager.getLookAndFeel();
    }

    protected Painter createPainter() {
        return new ButtonTheme();
    }

    public void paint(Graphics2D g2d, DrawContext control) {
        refreshButton();
        int width = control.getWidth();
        int height = control.getHeight();
        if (this.support.isButtonStyled() || this.support.isComboStyled()) {
            this.button.putClientProperty(decode(""), decode(""));
            // Example: for a 60x20 control the button becomes 68x28 and, after the translate
            // below, covers -4..64 by -4..24, leaving 4 pixels of each edge outside the 0..60 by
            // 0..20 area.
            this.button.setSize(width + 8, height + 8);
            g2d.translate(-4, -4);
            if (ThemeBase.toggle != 0) {
                this.button.setSize(width, height);
            }
        } else {
            this.button.setSize(width, height);
        }
        // The model is synced after sizing and just before painting, so the drawn state reflects
        // this call's flags.
        syncModel(this.button.getModel(), control.getState());
        try {
            // Any exception thrown while the Swing component paints is swallowed, so a failed draw
            // leaves the area unpainted instead of failing the caller.
            this.button.paint(g2d);
        } catch (Exception exception) {}
    }

    private void refreshButton() {
        if (!this.lookAndFeel.equals(UIManager.getLookAndFeel())) {
            this.lookAndFeel = UIManager.getLookAndFeel();
            this.button = new JButton();
            this.button.setBackground(new Color(0, 0, 0, 0));
        }
    }

    /**
     * Pressed, armed and selected are all set only when the control is both pressed and armed.
     * Rollover shows while the control is hovered or pressed, so a press that has moved off the
     * control (pressed but not armed) draws as a hover.
     */
    static void syncModel(ButtonModel model, ControlState flags) {
        int intern = ThemeBase.toggle;
        model.setEnabled(!flags.isDisabled());
        boolean pressed = (flags.isPressed() && flags.isArmed());
        model.setPressed(pressed);
        model.setArmed(pressed);
        model.setSelected(pressed);
        model.setRollover(flags.isRollover() || flags.isPressed());
        if (MozillaBrowserCanvas.debugMode != 0)
            ThemeBase.toggle = intern + 1;
    }

    /**
     * The same uniform 3-pixel margin instance is returned on every call.
     */
    public Margins getMargins() {
        return buttonMargins;
    }

    public boolean needsOffset() {
        return true;
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 84, 3, 23, 51, 108 };
}
