/*
 * Singleton that decides which theme style applies by checking the installed look and feel, and
 * the UI class registered under one UIManager key, against five types resolved by name at
 * construction. Every style query returns false unless BrowserFactory reports status 2 and the
 * look and feel is assignable to one of the two look-and-feel types. When both hold, each query
 * tests its own style type against the current UI class. The checks read UIManager on every call,
 * so a look and feel change shows up in the next query.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.support.TypeRef;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ThemeSupport {
    private final TypeRef primaryLookAndFeels;

    private final TypeRef secondaryLookAndFeels;

    private final TypeRef radioStyle;

    private final TypeRef buttonStyle;

    private final TypeRef comboStyle;

    private static final ThemeSupport instance = new ThemeSupport();

    public static ThemeSupport getInstance() {
        return instance;
    }

    private ThemeSupport() {
        this.primaryLookAndFeels = TypeRef.forName(decode(""));
        this.secondaryLookAndFeels = TypeRef.forName(decode(""));
        this.radioStyle = TypeRef.forName(decode(""));
        this.buttonStyle = TypeRef.forName(decode(""));
        this.comboStyle = TypeRef.forName(decode(""));
    }

    public boolean isRadioStyled() {
        if (!isThemedLookAndFeel())
            return false;
        // Several style queries can be true at once if their types overlap; callers test button or
        // combo before radio, so that order sets precedence.
        return this.radioStyle.isAssignableFrom(currentUiClass());
    }

    public boolean isButtonStyled() {
        if (!isThemedLookAndFeel())
            return false;
        return this.buttonStyle.isAssignableFrom(currentUiClass());
    }

    public boolean isComboStyled() {
        if (!isThemedLookAndFeel())
            return false;
        return this.comboStyle.isAssignableFrom(currentUiClass());
    }

    /**
     * Read from UIManager defaults on every call instead of being cached, so it tracks look and
     * feel switches.
     */
    private Class currentUiClass() {
        return UIManager.getDefaults().getUIClass(decode(""));
    }

    private boolean isSupportedRenderer() {
        return (BrowserFactory.getStatus() == 2);
    }

    /**
     * Tests the renderer status first, so UIManager is consulted only when that status is 2.
     */
    private boolean isThemedLookAndFeel() {
        if (!isSupportedRenderer())
            return false;
        LookAndFeel laf = UIManager.getLookAndFeel();
        return (this.primaryLookAndFeels.isAssignableFrom(laf.getClass()) || this.secondaryLookAndFeels
                .isAssignableFrom(laf.getClass()));
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 89, 76, 57, 118, 82 };
}
