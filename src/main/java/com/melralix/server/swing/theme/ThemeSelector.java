/*
 * ThemeSelector is a single shared instance that tells painters which special theme handling
 * applies. A theme is active only when BrowserFactory reports status 2 and the current look and
 * feel's class is assignable to one of two class references. When a theme is active, each
 * usesXTheme query checks whether the UI class registered in UIManager under one decoded key is
 * assignable to that query's class reference. The answers are computed fresh on each call, so they
 * follow runtime look-and-feel changes.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.util.ClassRef;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ThemeSelector {

    /**
     * The five class references are resolved from decoded names through ClassRef. Their checks are
     * made with isAssignableFrom on the runtime classes.
     */
    private final ClassRef skinLookAndFeels = ClassRef.of(decode(""));

    private final ClassRef otherLookAndFeels = ClassRef.of(decode(""));

    private final ClassRef buttonUiClasses = ClassRef.of(decode(""));

    private final ClassRef radioUiClasses = ClassRef.of(decode(""));

    private final ClassRef comboUiClasses = ClassRef.of(decode(""));

    /**
     * This is created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final ThemeSelector INSTANCE = new ThemeSelector();

    public static ThemeSelector getInstance(){
        return INSTANCE;
    }

    private ThemeSelector(){
    }

    public boolean usesButtonTheme() {
        // The activity check runs first, so the UIManager lookup happens only when a theme is
        // active.
        if(!isThemeActive()) {
            return false;
        }

        Class<?> uiClass = currentUiClass();
        return buttonUiClasses.isAssignableFrom(uiClass);
    }

    public boolean usesRadioTheme() {
        // This follows the same order as usesButtonTheme, tested against the radio class
        // reference.
        if(!isThemeActive()) {
            return false;
        }

        Class<?> uiClass = currentUiClass();
        return radioUiClasses.isAssignableFrom(uiClass);
    }

    public boolean usesComboTheme() {
        // This follows the same order again, tested against the combo class reference.
        if(!isThemeActive()) {
            return false;
        }

        Class<?> uiClass = currentUiClass();
        return comboUiClasses.isAssignableFrom(uiClass);
    }

    private Class<?> currentUiClass() {
        // The same decoded key is used by all three queries, so they all judge one registered UI
        // class.
        return UIManager.getDefaults().getUIClass(decode(""));
    }

    private boolean isSwingBrowser() {
        return BrowserFactory.getStatus() == 2;
    }

    public boolean isThemeActive() {
        // Any other BrowserFactory status disables every theme query, whatever the look and feel
        // is.
        if(!isSwingBrowser()){
            return false;
        }

        LookAndFeel laf = UIManager.getLookAndFeel();

        return skinLookAndFeels.isAssignableFrom(laf.getClass()) ||
                otherLookAndFeels.isAssignableFrom(laf.getClass());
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

            // The key follows i % 5 and cycles every five characters, and each char maps to
            // exactly one output char.
            switch(i % 5){
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 106;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
