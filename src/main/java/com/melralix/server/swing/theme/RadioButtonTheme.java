/*
 * Paints a radio or check mark control with a reused Swing JCheckBox, which is created lazily and
 * rebuilt when the look and feel changes. The check box model receives the selected and enabled
 * flags from ControlState. When the check box UI is a BasicRadioButtonUI, its default icon, if
 * any, is drawn scaled to the control. Otherwise the UI delegate paints the check box: directly
 * with an offset for button or combo styling, into an offscreen image scaled to the control for
 * radio styling, or through paintUiLimited. While ThemeBase.toggle is zero, only the first
 * matching path runs. getMinimumSize reports 16x16 for button or combo styling.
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

public class RadioButtonTheme extends ThemeBase implements Painter {
    private final ThemeSupport support = ThemeSupport.getInstance();

    /**
     * Null until the first paint, when refreshCheckBox creates it and records the look and feel
     * current at that moment.
     */
    private JCheckBox checkBox = null;

    private LookAndFeel lookAndFeel;

    protected Painter createPainter() {
        return new RadioButtonTheme();
    }

    public void paint(Graphics2D graphics, DrawContext control) {
        int params = ThemeBase.toggle;
        refreshCheckBox();
        syncModel(this.checkBox.getModel(), control.getState());
        ButtonUI ui = this.checkBox.getUI();
        int width = control.getWidth();
        int height = control.getHeight();
        if (ui instanceof BasicRadioButtonUI) {
            Icon icon = ((BasicRadioButtonUI) ui).getDefaultIcon();
            if (icon != null)
                paintIcon(graphics, icon, width, height);
            // With toggle at zero this returns even when the icon was null, so nothing is painted
            // for a BasicRadioButtonUI without a default icon.
            if (params == 0)
                return;
        }
        if (this.support.isButtonStyled() || this.support.isComboStyled()) {
            paintUi(graphics, ui);
            if (params == 0)
                return;
        }
        if (this.support.isRadioStyled()) {
            paintUiScaled(graphics, ui, width, height);
            if (params == 0)
                return;
        }
        paintUiLimited(graphics, ui, width, height);
    }

    private void refreshCheckBox() {
        // The first call creates the check box and records the look and feel, so the comparison
        // below never sees a null lookAndFeel.
        if (this.checkBox == null) {
            this.checkBox = new JCheckBox();
            this.checkBox.setBackground(new Color(0, 0, 0, 0));
            this.lookAndFeel = UIManager.getLookAndFeel();
        }
        if (!this.lookAndFeel.equals(UIManager.getLookAndFeel())) {
            this.lookAndFeel = UIManager.getLookAndFeel();
            this.checkBox = new JCheckBox();
            this.checkBox.setBackground(new Color(0, 0, 0, 0));
        }
    }

    /**
     * Unlike ButtonTheme.syncModel, only selection and enabled state are copied; armed, pressed
     * and rollover keep whatever the model already holds.
     */
    private static void syncModel(ButtonModel model, ControlState flags) {
        model.setSelected(flags.isSelected());
        model.setEnabled(!flags.isDisabled());
    }

    private void paintIcon(Graphics destination, Icon icon, int width, int height) {
        int iconWidth = icon.getIconWidth();
        int iconHeight = icon.getIconHeight();
        // Example: a 13x13 icon in a 16x16 control is painted into a 13x13 image of type 2
        // (TYPE_INT_ARGB) and then stretched to 16x16; when the sizes match, the icon paints
        // directly.
        if (iconWidth != width || iconHeight != height) {
            BufferedImage buffer = new BufferedImage(iconWidth, iconHeight, 2);
            Graphics bufferG2d = buffer.getGraphics();
            icon.paintIcon(this.checkBox, bufferG2d, 0, 0);
            destination.drawImage(buffer, 0, 0, width, height, null);
            bufferG2d.dispose();
            if (ThemeBase.toggle == 0)
                return;
        }
        icon.paintIcon(this.checkBox, destination, 0, 0);
    }

    /**
     * The check box is measured at its preferred size with zero margins, painted at that size into
     * an ARGB image, and the whole image is then scaled to width by height.
     */
    private void paintUiScaled(Graphics destination, ButtonUI ui, int width, int height) {
        this.checkBox.setVisible(true);
        this.checkBox.setMargin(new Insets(0, 0, 0, 0));
        Dimension preferredSize = this.checkBox.getPreferredSize();
        BufferedImage buffer = new BufferedImage(preferredSize.width, preferredSize.height, 2);
        Graphics bufferG2d = buffer.getGraphics();
        // The UI paints shifted down by half the preferred height; for example, a preferred height
        // of 20 gives an offset of 10.
        bufferG2d.translate(0, preferredSize.height / 2);
        ui.paint(bufferG2d, this.checkBox);
        destination.drawImage(buffer, 0, 0, width, height, null);
        bufferG2d.dispose();
    }

    private void paintUi(Graphics g2d, ButtonUI ui) {
        this.checkBox.putClientProperty(decode(""), decode(""));
        // Shifts the graphics 5 left and 8 down, and the UI then paints straight into the
        // destination with no scaling to the control size.
        g2d.translate(-5, 8);
        ui.paint(g2d, this.checkBox);
    }

    private void paintUiLimited(Graphics destination, ButtonUI ui, int width, int height) {
        this.checkBox.setVisible(true);
        this.checkBox.setMargin(new Insets(0, 0, 0, 0));
        Dimension preferredSize = this.checkBox.getPreferredSize();
        BufferedImage buffer = new BufferedImage(preferredSize.width, preferredSize.height, 2);
        Graphics bufferG2d = buffer.getGraphics();
        bufferG2d.translate(0, preferredSize.height / 2);
        ui.paint(bufferG2d, this.checkBox);
        // For look and feel names starting with one prefix, the image is drawn at a fixed 17x17
        // whatever the control size; other names scale it to width by height.
        if (this.lookAndFeel.getName().startsWith(decode(""))) {
            destination.drawImage(buffer, 0, 0, 17, 17, null);
            if (ThemeBase.toggle != 0)
                destination.drawImage(buffer, 0, 0, width, height, null);
        } else {
            destination.drawImage(buffer, 0, 0, width, height, null);
        }
        bufferG2d.dispose();
    }

    /**
     * The 16x16 size applies under button or combo styling; otherwise the ThemeBase default is
     * used.
     */
    public WidgetMinimumSize getMinimumSize() {
        if (this.support.isButtonStyled() || this.support.isComboStyled())
            return new WidgetMinimumSize(16, 16, false);
        return super.getMinimumSize();
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 122, 12, 35, 7, 68 };
}
