/*
 * RadioButtonPainter draws a radio button into a target width and height by painting a hidden,
 * reused JRadioButton through its current UI delegate. Each paint first syncs the button with the
 * active look and feel, then copies the selected and disabled flags into the button's model. It
 * then picks a rendering route from the UI class and ThemeSelector, which the file numbers 0 to 3:
 * the UI's default icon, a translated direct paint, or an offscreen image stretched to the area.
 * The button and the look and feel it was built under are instance state that stays alive between
 * paint calls.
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
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonPainter
        extends AbstractPainter
        implements Painter {

    /**
     * The shared selector instance is queried on every paint, so a theme change is picked up on
     * the next call.
     */
    private final ThemeSelector themes
            = ThemeSelector.getInstance();
    /**
     * Created lazily by refreshIfLookAndFeelChanged. It is null until the first paint or
     * getMinimumSize-independent paint call.
     */
    private JRadioButton radioButton = null;
    private LookAndFeel lookAndFeel;

    protected Painter createPainter() {
        return new RadioButtonPainter();
    }

    public void paint(Graphics2D graphics, PaintContext info) {
        // Read once at the start. While it is false, the first route that applies returns; when it
        // is true, each following applicable route paints over the same area.
        final boolean fallThrough = AbstractPainter.fallThrough;

        // This must run before the model is touched, because it may replace radioButton, and the
        // first call is what creates it.
        refreshIfLookAndFeelChanged();

        applyState(radioButton.getModel(), info.getState());

        ButtonUI radioUi = radioButton.getUI();

        // this is the area of space we have to paint the radio button into
        int width = info.getWidth();
        int height = info.getHeight();

        // rendering method 0 - draw using the default icon
        if(radioUi instanceof BasicRadioButtonUI) {
            Icon defaultIcon = ((BasicRadioButtonUI) radioUi).getDefaultIcon();
            if(defaultIcon != null) {
                paintIcon(graphics, defaultIcon, width, height);
            }
            if(!fallThrough){
                return;
            }
        }

        // rendering method 1 - translate the drawing by (-5, 8)
        if(themes.usesRadioTheme()
                || themes.usesComboTheme()) {
            paintOffset(graphics, radioUi);
            if(!fallThrough){
                return;
            }
        }

        // rendering method 2 - scale based on width/height
        if(themes.usesButtonTheme()) {
            paintScaled(graphics, radioUi, width, height);
            if(!fallThrough){
                return;
            }
        }

        // rendering method 3 - paint at the preferred size and scale to the available area
        paintAdjusted(graphics, radioUi, width, height);

    }

    private void refreshIfLookAndFeelChanged() {
        // The null check must come first: lookAndFeel is only assigned here, so the equals call
        // below would fail on the first paint without it.
        if(radioButton == null) {
            radioButton = new JRadioButton();
            // An alpha of 0 makes the background fully transparent, so only the control itself
            // shows up on the target.
            radioButton.setBackground(new Color(0, 0, 0, 0));
            this.lookAndFeel = UIManager.getLookAndFeel();
        }

        if(!lookAndFeel.equals(UIManager.getLookAndFeel())){
            lookAndFeel = UIManager.getLookAndFeel();
            radioButton = new JRadioButton();
            radioButton.setBackground(new Color(0, 0, 0, 0));
        }
    }


    /**
     * Only the selected and enabled flags are carried over. Pressed, armed and rollover keep
     * whatever the model already holds.
     */
    private static void applyState(ButtonModel model, ButtonState state) {
        model.setSelected(state.isSelected());
        model.setEnabled(!state.isDisabled());
    }

    private void paintIcon(Graphics graphics, Icon icon, int width, int height) {
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();

        // the icon size differs from the target area: paint into an image and scale it
        if(w != width || h != height) {
            BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics biG = bi.getGraphics();
            icon.paintIcon(radioButton, biG, 0, 0);
            graphics.drawImage(bi, 0, 0, width, height, null);
            biG.dispose();

            // When fallThrough is set, the icon is also painted directly at its native size on top
            // of the stretched image.
            if(!AbstractPainter.fallThrough){
                return;
            }
        }

        icon.paintIcon(radioButton, graphics, 0, 0);

    }

    private void paintScaled(Graphics graphics, ButtonUI radioUi, int width, int height) {
        radioButton.setVisible(true);
        radioButton.setMargin(new Insets(0, 0, 0, 0));
        Dimension preferredSize = radioButton.getPreferredSize();

        BufferedImage bi = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_ARGB);
        Graphics biG = bi.getGraphics();
        // The drawing is shifted down by half the preferred height. For example, a 20-pixel-tall
        // preferred size starts the paint at y = 10 inside the image.
        biG.translate(0, preferredSize.height / 2);

        radioUi.paint(biG, radioButton);

        graphics.drawImage(bi, 0, 0, width, height, null);

        biG.dispose();
    }

    private void paintOffset(Graphics graphics, ButtonUI radioUi) {
        radioButton.putClientProperty(decode(""), decode(""));
        // The (-5, 8) translation is applied to the caller's graphics and is not undone, so
        // anything later painted with the same graphics is also offset.
        graphics.translate(-5, 8);
        radioUi.paint(graphics, radioButton);
    }

    private void paintAdjusted(Graphics graphics, ButtonUI radioUi, int width, int height) {
        radioButton.setVisible(true);
        radioButton.setMargin(new Insets(0, 0, 0, 0));
        Dimension preferredSize = radioButton.getPreferredSize();

        BufferedImage bi = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_ARGB);
        Graphics biG = bi.getGraphics();
        biG.translate(0, preferredSize.height / 2);

        radioUi.paint(biG, radioButton);

        // For look and feels whose name starts with the decoded prefix, the image is drawn at a
        // fixed 17x17 rather than stretched. When fallThrough is set, a stretched copy is drawn
        // over it as well.
        if(lookAndFeel.getName().startsWith(decode(""))) {
            graphics.drawImage(bi, 0, 0, 17, 17, null);
            if(AbstractPainter.fallThrough){
                graphics.drawImage(bi, 0, 0, width, height, null);
            }
        }
        else {
            graphics.drawImage(bi, 0, 0, width, height, null);
        }

        biG.dispose();
    }

    public WidgetMinimumSize getMinimumSize(){
        // Under the radio or combo theme, the minimum is a fixed 16x16 with the third argument
        // false. In any other case it comes from the superclass.
        if(themes.usesRadioTheme() || themes.usesComboTheme()){
            return new WidgetMinimumSize(16, 16, false);
        }
        else{
            return super.getMinimumSize();
        }
    }

    /**
     * Decodes a string literal that was scrambled with a repeating XOR key.
     */
    private static String decode(String in) {
        char [] data = in.toCharArray();

        for(int i = 0,
            length = data.length;
            i < length;
            i++){

            char c = data[i];
            int key;

            // The key cycles with i % 5, and XOR maps each char to exactly one char, so the length
            // is preserved.
            switch(i % 5){
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 115;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
