/*
 * Groups the fonts of one family and returns a sized font for a requested style. addFont examines
 * the part of a lowercased font name that follows the family name and stores the font in one of
 * four slots: the default or one of three variants. deriveFont maps the AWT style to a slot, falls
 * back to the default, and derives the result at the requested size. Both methods read
 * FontList.toggleCount on entry, and a non-zero value skips most of that logic; deriveFont
 * advances the counter when MozillaDOMWRSupports.enabled is set.
 */
package com.melralix.server.swing.font;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Font;

public class FontFamilyObject {
    /**
     * Lowercased in the constructor, so matching against lowercased font names ignores case; a
     * null name throws NullPointerException there.
     */
    String familyName;
    Font defaultFont;
    Font variantOneFont;
    Font variantThreeFont;
    Font variantTwoFont;

    public FontFamilyObject(String familyName) {
        super();
        this.familyName = familyName.toLowerCase();
    }

    /**
     * Returns true only when the font filled a slot that was still empty, so the first font
     * offered for each slot wins and later ones are refused; a null font is refused while
     * toggleCount is zero.
     */
    public boolean addFont(Font theFont) {
        // Snapshot of the shared counter; a non-zero value selects the alternate paths.
        int toggle = FontList.toggleCount;
        boolean returnVal = false;
        if (toggle == 0 && theFont == null) {
            return returnVal;
        }
        String fontName = theFont.getName().toLowerCase();
        boolean startsWith = fontName.startsWith(familyName);
        if (toggle != 0) {
            return startsWith;
        }
        if (startsWith) {
            // The style markers are searched only in the remainder after the family prefix; for
            // example, family "serif" and font name "SerifCondensed" leave "condensed".
            String properties = fontName.substring((familyName).length());
            if (properties.indexOf(xorDecode("")) >= 0) {
                if (properties.indexOf(xorDecode("")) >= 0 ||
                        properties.indexOf(xorDecode("")) >= 0) {
                    if (variantThreeFont == null) {
                        variantThreeFont = theFont;
                        returnVal = true;
                    }
                } else if (variantOneFont == null) {
                    variantOneFont = theFont;
                    returnVal = true;
                }
            } else if (properties.indexOf(xorDecode("")) >= 0 ||
                    properties.indexOf(xorDecode("")) >= 0) {
                if (variantTwoFont == null) {
                    variantTwoFont = theFont;
                    returnVal = true;
                }
            } else if (defaultFont == null) {
                defaultFont = theFont;
                returnVal = true;
            }
        }
        return returnVal;
    }

    /**
     * Style Font.BOLD|Font.ITALIC (3) selects variantThreeFont, and PLAIN (0) or any unmatched
     * style uses the default slot. The int size widens to the float size of Font.deriveFont, and
     * the result is null when neither the chosen slot nor the default is filled.
     */
    public Font deriveFont(int style, int size) {
        Font returnFont = null;

        int toggle = FontList.toggleCount;
        switch (style) {
            case Font.BOLD:
                returnFont = variantOneFont;
                if (toggle == 0 && returnFont != null)
                    returnFont = variantOneFont.deriveFont(style, size);
                break;
            case Font.ITALIC:
                returnFont = variantTwoFont;
                if (toggle == 0 && returnFont != null)
                    returnFont = variantTwoFont.deriveFont(style, size);
                break;
            case Font.BOLD | Font.ITALIC:
                returnFont = variantThreeFont;
                if (toggle == 0 && returnFont != null)
                    returnFont = variantThreeFont.deriveFont(style, size);
                break;
        }
        if (toggle == 0 && returnFont == null) {
            returnFont = defaultFont;
            if (returnFont != null)
                returnFont = defaultFont.deriveFont(style, size);
        }
        if (MozillaDOMWRSupports.enabled) FontList.toggleCount = toggle + 1;
        return returnFont;
    }

    /**
     * Each character is XORed with one of five keys, chosen by its index modulo 5.
     */
    private static String xorDecode(String value) {
        char[] sink = value.toCharArray();
        for (int i = 0, len = sink.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 94;
                    break;
            }
            sink[i] = (char) (sink[i] ^ key);
        }
        return new String(sink);
    }
}
