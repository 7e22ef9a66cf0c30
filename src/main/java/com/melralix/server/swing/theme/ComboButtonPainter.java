/*
 * ComboButtonPainter paints only the arrow button of a combo box. It builds a JComboBox, takes its
 * JButton child, and sizes and paints that button into the context's area. The button, its owning
 * combo box and the look and feel they were built under are kept between calls. All three are
 * rebuilt on the next paint after the UIManager's look and feel changes.
 */
package com.melralix.server.swing.theme;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboButtonPainter
        extends ThemeBase
        implements Painter {

    private JButton arrowButton;
    private LookAndFeel lookAndFeel;
    /**
     * This holds the combo box that owns arrowButton. It is replaced together with the button.
     */
    private JComboBox comboBox;


    public ComboButtonPainter(){
        this.lookAndFeel = UIManager.getLookAndFeel();
        this.arrowButton = createArrowButton();
    }


    protected Painter createPainter() {
        return new ComboButtonPainter();
    }

    private JButton createArrowButton() {
        JButton arrowButton = null;

        this.comboBox = new JComboBox();
        // get a handle on the ComboBox's arrow button
        Component[] c = comboBox.getComponents();
        // Every child is checked, so if there are several JButton children the last one wins. With
        // none, the method returns null.
        for(int i=0;i<c.length;i++){
            if(c[i] instanceof JButton) {
                arrowButton = (JButton) c[i];
            }
        }

        // The arrow's margin is cleared only when the look and feel name matches and a system
        // property starts with the decoded prefix. Both values come from decoded strings.
        if(lookAndFeel.getName().equals(decode(""))
                && System.getProperty(decode("")).startsWith(decode(""))) {
            if(arrowButton != null){
                arrowButton.setMargin(new Insets(0, 0, 0, 0));
            }
        }

        return arrowButton;
    }

    public void paint(Graphics2D graphics, DrawContext info) {
        // This check runs before arrowButton is used, so a stale button from the old look and feel
        // is never painted.
        if(!lookAndFeel.equals(UIManager.getLookAndFeel())){
            this.lookAndFeel = UIManager.getLookAndFeel();
            this.arrowButton = createArrowButton();
        }

        // The button is made visible and resized on every call, because it is painted on its own
        // rather than through its combo box.
        arrowButton.setVisible(true);
        arrowButton.setSize(info.getWidth(), info.getHeight());

        arrowButton.paint(graphics);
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

            // The key follows i % 5 and repeats every five characters. XOR keeps the input's
            // length.
            switch(i % 5){
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 107;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
