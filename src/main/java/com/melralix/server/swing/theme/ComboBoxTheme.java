/*
 * Paints a combo box control by resizing a reused Swing JComboBox to the DrawContext size and
 * letting it paint itself. The path comes from ThemeSupport: button or combo styling uses
 * paintButton, radio styling uses paintRadio, and anything else uses paintPlain. While
 * ThemeBase.toggle is zero, only the first matching path runs. The styled paths widen the
 * component and shift the graphics left so its side edges fall outside the control. getMargins and
 * isPlain make the same three-way choice, so the reported margins match the path paint takes.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboBoxTheme extends ThemeBase implements Painter {
    /**
     * Left, top, right, bottom insets used for button or combo styling; radio styling uses the
     * 22-pixel right inset below instead.
     */
    private static final Margins buttonMargins = Margins.of(3, 3, 17, 3);

    private static final Margins radioMargins = Margins.of(3, 3, 22, 3);

    private final ThemeSupport support;

    private JComboBox comboBox;

    private LookAndFeel lookAndFeel;

    public ComboBoxTheme() {
        this.support = ThemeSupport.getInstance();
        this.comboBox = new JComboBox();
        this.lookAndFeel = UIManager.getLookAndFeel();
    }

    protected Painter createPainter() {
        return new ComboBoxTheme();
    }

    public void paint(Graphics2D g2d, DrawContext control) {
        // Read once before painting, so the branch choice for this call rests on the value seen at
        // entry.
        int intern = ThemeBase.toggle;
        refreshComboBox();
        // Only the enabled state is copied from ControlState; pressed, rollover and selected flags
        // are not applied to the combo box.
        this.comboBox.setEnabled(!control.getState().isDisabled());
        int width = control.getWidth();
        int height = control.getHeight();
        if (this.support.isButtonStyled() || this.support.isComboStyled()) {
            paintButton(g2d, width, height);
            if (intern == 0)
                return;
        }
        if (this.support.isRadioStyled()) {
            paintRadio(g2d, width, height);
            if (intern == 0)
                return;
        }
        paintPlain(g2d, width, height);
    }

    private void paintPlain(Graphics destination, int width, int height) {
        this.comboBox.setSize(width, height);
        this.comboBox.paint(destination);
    }

    private void paintRadio(Graphics destination, int width, int height) {
        ComponentResizer guard = new ComponentResizer();
        try {
            destination.translate(-2, 0);
            // Example: a 100x20 control paints as a 104x21 combo shifted 2 pixels left, so 2
            // pixels of each side fall outside the area; the finally block calls guard.restore
            // even if painting throws.
            guard.resize(this.comboBox, width + 4, height + 1);
            this.comboBox.paint(destination);
        } finally {
            guard.restore();
        }
    }

    private void paintButton(Graphics destination, int width, int height) {
        this.comboBox.putClientProperty(decode(""), Boolean.TRUE);
        ComponentResizer guard = new ComponentResizer();
        try {
            destination.translate(-5, 0);
            // Example: a 100x20 control becomes 110x20 drawn from x = -5, leaving 5 pixels of each
            // side outside; unlike paintRadio, the height is left unchanged.
            guard.resize(this.comboBox, width + 10, height);
            this.comboBox.paint(destination);
        } finally {
            guard.restore();
        }
    }

    private void refreshComboBox() {
        // Compares against the look and feel recorded at the last rebuild and makes a new combo
        // box on any change.
        if (!this.lookAndFeel.equals(UIManager.getLookAndFeel())) {
            this.lookAndFeel = UIManager.getLookAndFeel();
            this.comboBox = new JComboBox();
        }
    }

    /**
     * True only when none of the three styles applies, which is exactly the case where paint goes
     * straight to paintPlain.
     */
    public boolean isPlain() {
        if (this.support.isButtonStyled() || this.support.isComboStyled() || this.support.isRadioStyled())
            return false;
        return true;
    }

    public Margins getMargins() {
        if (this.support.isButtonStyled() || this.support.isComboStyled())
            return buttonMargins;
        if (this.support.isRadioStyled())
            return radioMargins;
        return super.getMargins();
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 20, 56, 20, 72, 37 };
}
