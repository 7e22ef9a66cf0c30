/*
 * ComboBoxPainter draws a combo box by painting a reused JComboBox whose enabled flag follows the
 * context. It chooses among three routes by theme: a bordered route for the radio or combo theme,
 * a wrapped route for the button theme, and a plain route otherwise. The bordered and wrapped
 * routes shift the graphics and temporarily enlarge the box through a ComponentResizer, whose
 * restore runs in a finally block. getMargins and isPlain use the same theme tests, so the
 * reported padding matches the route paint takes.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.Preconditions;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboBoxPainter
        extends ThemeBase
        implements Painter {

    /**
     * The bottom value of 17 is much larger than the 3 on the other sides. It is the padding for
     * the radio and combo themes.
     */
    private static final Margins PADDING
            = Margins.of(3, 3, 17, 3);

    /**
     * This is the same shape as PADDING but with 22 at the bottom, and it is used under the button
     * theme.
     */
    private static final Margins wideArrowPadding
            = Margins.of(3, 3, 22, 3);

    private final ThemeSelector themes
            = ThemeSelector.getInstance();

    private JComboBox comboBox;
    private LookAndFeel lookAndFeel;

    public ComboBoxPainter(){
        this.comboBox = new JComboBox();
        this.lookAndFeel = UIManager.getLookAndFeel();
    }

    protected Painter createPainter() {
        return new ComboBoxPainter();
    }

    public void paint(Graphics2D graphics, DrawContext info) {
        // Unlike the other painters, the route fall-through here comes from Preconditions.flag and
        // not from AbstractPainter.fallThrough.
        final boolean fallThrough = (Preconditions.flag != 0);

        refreshIfLookAndFeelChanged();

        // Only the disabled flag is taken from the context. Selection and focus are not set.
        comboBox.setEnabled(!info.getState().isDisabled());

        // this is the area of space we have to paint the combo box into
        int width = info.getWidth();
        int height = info.getHeight();

        if(themes.usesRadioTheme()
                || themes.usesComboTheme()) {
            paintBordered(graphics, width, height);
            if(!fallThrough){
                return;
            }
        }

        if(themes.usesButtonTheme()) {
            paintWrapped(graphics, width, height);
            if(!fallThrough){
                return;
            }
        }

        // This is reached when no theme route applies, or after the earlier routes have painted
        // when the flag is non-zero.
        paintPlain(graphics, width, height);
    }

    private void paintPlain(Graphics graphics, int width, int height) {
        comboBox.setSize(width, height);

        comboBox.paint(graphics);
    }

    private void paintWrapped(Graphics graphics, int width, int height) {
        ComponentResizer clipControls = new ComponentResizer();
        try{
            // The shift of 2 to the left, together with a width larger by 4, puts 2 pixels past
            // each side edge. The height grows by 1. The translation remains on the caller's
            // graphics afterwards.
            graphics.translate(-2, 0);
            clipControls.resize(comboBox, width + 4, height + 1);
            comboBox.paint(graphics);
        }finally{
            // restore sits in finally, so it runs even if paint throws.
            clipControls.restore();
        }
    }

    private void paintBordered(Graphics graphics, int width, int height) {
        // The client property is set on every call in this route and is never cleared. It
        // therefore stays on the box if the theme later changes, until the box is rebuilt.
        comboBox.putClientProperty(decode(""), Boolean.TRUE);
        ComponentResizer clipControls = new ComponentResizer();
        try{
            graphics.translate(-5, 0);

            // With a shift of -5 and 10 extra pixels of width, 5 pixels are clipped on each side.
            // For example, an area 100 wide paints a box 110 wide from x = -5.
            clipControls.resize(comboBox, width + 10, height);

            comboBox.paint(graphics);
        }finally{
            clipControls.restore();
        }
    }

    private void refreshIfLookAndFeelChanged() {
        // Unlike the button painters, the rebuilt box keeps its default background.
        if(!lookAndFeel.equals(UIManager.getLookAndFeel())){
            lookAndFeel = UIManager.getLookAndFeel();
            comboBox = new JComboBox();
        }
    }

    public boolean isPlain(){
        // This returns true only when none of the three theme checks holds, which is also when
        // paint takes only the plain route.
        if(themes.usesRadioTheme()
                || themes.usesComboTheme()
                || themes.usesButtonTheme()){
            return false;
        }
        else{
            return true;
        }
    }

    public Margins getMargins(){
        // The radio and combo test comes first, so it wins if the button test would also hold.
        if(themes.usesRadioTheme() || themes.usesComboTheme()){
            return PADDING;
        }
        else if(themes.usesButtonTheme()){
            return wideArrowPadding;
        }
        else{
            return super.getMargins();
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

            // The key is picked by i % 5, and an empty input returns an empty string.
            switch(i % 5){
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 100;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
