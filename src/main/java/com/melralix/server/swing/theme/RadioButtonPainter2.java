/*
 * Draws a radio button by setting up a hidden JRadioButton to match the context's control state
 * and letting its Swing ButtonUI paint it. paint first creates or replaces that button through
 * ensureButton and copies the selected and enabled state into its model. It then picks a strategy:
 * the BasicRadioButtonUI default icon, a direct UI paint for a radio or combo theme, a scaled
 * off-screen paint for a button theme, or a look-and-feel-dependent fallback. The button and the
 * cached look and feel are mutable state shared by every paint call on one instance.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.Preconditions;
import com.melralix.server.WidgetMinimumSize;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * Paints radio buttons using the current Swing look and feel.
 */
public class RadioButtonPainter2 extends ThemeBase implements Painter
{
    private final ThemeSelector themeSelector = ThemeSelector.getInstance();

    /**
     * Created on the first paint and replaced whenever the UIManager look and feel changes;
     * lookAndFeel records the one it was built under.
     */
    private JRadioButton button = null;
    private LookAndFeel lookAndFeel;

    @Override
    protected Painter createPainter()
    {
        return new RadioButtonPainter2();
    }

    public void paint(final Graphics2D g, final DrawContext ctx)
    {
        // With Preconditions.flag at zero, the first strategy that applies returns at once;
        // otherwise paint falls through and later strategies draw over earlier ones.
        final boolean flag = (Preconditions.flag != 0);
        ensureButton();
        // ensureButton must run first, because button starts null.
        syncModel(button.getModel(), ctx.getState());

        final ButtonUI ui = button.getUI();
        final int w = ctx.getWidth();
        final int h = ctx.getHeight();

        // With flag zero, a Basic-derived UI ends the method here even when getDefaultIcon returns
        // null, so nothing is drawn in that case.
        if (ui instanceof BasicRadioButtonUI) {
            Icon icon = ((BasicRadioButtonUI) ui).getDefaultIcon();
            if (icon != null) {
                paintIcon(g, icon, w, h);
            }
            if (!flag) {
                return;
            }
        }

        if (themeSelector.usesRadioTheme() || themeSelector.usesComboTheme()) {
            paintButton(g, ui);
            if (!flag) {
                return;
            }
        }
        if (themeSelector.usesButtonTheme()) {
            paintScaledButton(g, ui, w, h);
            if (!flag) {
                return;
            }
        }
        paintForLookAndFeel(g, ui, w, h);
    }

    private void ensureButton()
    {
        if (button == null) {
            button = new JRadioButton();
            button.setBackground(new Color(0, 0, 0, 0));
            lookAndFeel = UIManager.getLookAndFeel();
        }
        // recreate the button when the look and feel has changed
        if (!lookAndFeel.equals(UIManager.getLookAndFeel())) {
            lookAndFeel = UIManager.getLookAndFeel();
            button = new JRadioButton();
            button.setBackground(new Color(0, 0, 0, 0));
        }
    }

    /**
     * Only the selected and enabled states are copied; every other ButtonModel property keeps
     * whatever the reused model already held.
     */
    static void syncModel(final ButtonModel model, final ControlState state)
    {
        model.setSelected(state.isSelected());
        model.setEnabled(!state.isDisabled());
    }

    private void paintIcon(final Graphics g, final Icon icon, final int w, final int h)
    {
        final int iw = icon.getIconWidth();
        final int ih = icon.getIconHeight();

        // On a size mismatch the icon is drawn at its natural size into an ARGB image and
        // stretched to w by h, so a 13x13 icon in a 26x26 widget doubles each pixel. A zero-sized
        // icon makes the BufferedImage constructor throw.
        if ((iw != w) || (ih != h)) {
            final BufferedImage bi = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
            final Graphics big = bi.getGraphics();
            icon.paintIcon(button, big, 0, 0);
            g.drawImage(bi, 0, 0, w, h, null);
            big.dispose();
            if (!(Preconditions.flag != 0)) {
                return;
            }
        }
        icon.paintIcon(button, g, 0, 0);
    }

    /**
     * Renders the button at its preferred size into an ARGB image, shifted down by half its
     * height, then stretches that image to w by h.
     */
    private void paintScaledButton(final Graphics g, final ButtonUI ui, final int w, final int h)
    {
        button.setVisible(true);
        button.setMargin(new Insets(0, 0, 0, 0));
        final Dimension dim = button.getPreferredSize();
        final BufferedImage bi = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB);
        final Graphics big = bi.getGraphics();
        big.translate(0, dim.height / 2);
        ui.paint(big, button);
        g.drawImage(bi, 0, 0, w, h, null);
        big.dispose();
    }

    /**
     * Paints straight onto the caller's Graphics; the (-5, 8) translation stays in effect on g
     * after return.
     */
    private void paintButton(final Graphics g, final ButtonUI ui)
    {
        button.putClientProperty(decrypt(""), decrypt(""));
        g.translate(-5, 8);
        ui.paint(g, button);
    }

    private void paintForLookAndFeel(final Graphics g, final ButtonUI ui, final int w, final int h)
    {
        button.setVisible(true);
        button.setMargin(new Insets(0, 0, 0, 0));
        final Dimension dim = button.getPreferredSize();
        final BufferedImage bi = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB);
        final Graphics big = bi.getGraphics();
        big.translate(0, dim.height / 2);
        ui.paint(big, button);

        // Look-and-feel names matching this prefix get a fixed 17x17 image whatever the widget
        // size; all other names stretch it to w by h.
        if (lookAndFeel.getName().startsWith(decrypt(""))) {
            g.drawImage(bi, 0, 0, 17, 17, null);
            if ((Preconditions.flag != 0)) {
                g.drawImage(bi, 0, 0, w, h, null);
            }
        } else {
            g.drawImage(bi, 0, 0, w, h, null);
        }
        big.dispose();
    }

    @Override
    public WidgetMinimumSize getMinimumSize()
    {
        // Radio and combo themes report a fixed 16x16 minimum; other themes use the ThemeBase
        // result.
        if (themeSelector.usesRadioTheme() || themeSelector.usesComboTheme()) {
            return new WidgetMinimumSize(16, 16, false);
        } else {
            return super.getMinimumSize();
        }
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
