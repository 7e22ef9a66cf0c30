/*
 * ButtonPainter renders a push button by sizing a reused JButton to the context's area, copying
 * the context's control state into its model, and calling the button's paint directly. Under the
 * radio or combo theme, the button is enlarged and the graphics shifted so that its outer edge
 * falls outside the target area. The button is rebuilt whenever the UIManager's look and feel no
 * longer matches the one it was created under.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.Preconditions;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ButtonPainter
        extends ThemeBase
        implements Painter {

    /**
     * Three pixels on every side, returned by getMargins whatever theme is active.
     */
    private static final Margins PADDING
            = Margins.uniform(3);
    private JButton button;
    private LookAndFeel lookAndFeel;
    private final ThemeSelector themes
            = ThemeSelector.getInstance();

    /**
     * The button built here keeps its default background. Only buttons rebuilt after a
     * look-and-feel change get the transparent one.
     */
    public ButtonPainter(){
        this.button = new JButton();
        this.lookAndFeel = UIManager.getLookAndFeel();
    }

    protected Painter createPainter() {
        return new ButtonPainter();
    }

    public void paint(Graphics2D graphics, DrawContext info) {
        refreshIfLookAndFeelChanged();

        int width = info.getWidth();
        int height = info.getHeight();

        if(themes.usesRadioTheme()
                || themes.usesComboTheme()) {
            button.putClientProperty(decode(""),
                    decode(""));
            // The button grows by 8 in each direction and is drawn from (-4, -4), so a 4-pixel
            // band on every side is cut off. For example, a 50x20 area paints a 58x28 button. When
            // Preconditions.flag is non-zero, the size goes back to the plain area but the shift
            // is kept.
            button.setSize(width + 8, height + 8);
            // The translation stays on the caller's graphics after paint returns.
            graphics.translate(-4, -4);
            if((Preconditions.flag != 0)){
                button.setSize(width, height);
            }
        }
        else {
            button.setSize(width, height);
        }

        // State is applied after sizing and before painting, so this call's paint reflects the
        // current context.
        applyState(button.getModel(), info.getState());

        // Any Exception thrown while painting is swallowed. In that case the target may be left
        // partly drawn, and the caller is not told.
        try{
            button.paint(graphics);
        } catch(Exception e){
            // exceptions thrown by the look and feel while painting are ignored
        }
    }

    private void refreshIfLookAndFeelChanged() {
        if(!lookAndFeel.equals(UIManager.getLookAndFeel())){
            lookAndFeel = UIManager.getLookAndFeel();
            button = new JButton();
            button.setBackground(new Color(0,0,0,0));
        }
    }

    /**
     * Pressed only counts while the control is also armed, and then it sets pressed, armed and
     * selected together. For example, pressed true with armed false clears all three but still
     * turns rollover on, because rollover is set when either rollover or pressed holds.
     */
    static void applyState(ButtonModel model, ControlState state) {
        model.setEnabled(!state.isDisabled());
        boolean armed = state.isPressed() && state.isArmed();
        model.setPressed(armed);
        model.setArmed(armed);
        model.setSelected(armed);
        model.setRollover(state.isRollover() || state.isPressed());
    }

    public Margins getMargins() {
        return PADDING;
    }

    /**
     * This painter always asks for an offset.
     */
    public boolean needsOffset() {
        return true;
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

            // The key repeats every five characters, set by i % 5, and the output length matches
            // the input.
            switch(i % 5){
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 47;
                    break;
                default:
                    key = 95;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
