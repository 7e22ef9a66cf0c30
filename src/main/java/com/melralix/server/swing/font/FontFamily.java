/*
 * Groups the fonts of one family into four style slots (plain, bold, italic and bold italic). A
 * request for a style and size is answered by deriving from the matching slot, falling back to the
 * plain font. register accepts only fonts whose lower-cased name starts with the lower-cased
 * family name, and sorts them by markers found in the rest of the name. The first font stored in a
 * slot keeps it. FontRegistry creates one of these per family and passes it each font it loads.
 */
package com.melralix.server.swing.font;

import java.awt.Font;

public class FontFamily
{

  String familyName;

  Font plainFont;
  Font boldFont;
  Font boldItalicFont;
  Font italicFont;

  public FontFamily(String familyName)
  {
    // Lower-cased once so that register can compare it with lower-cased font names.
    this.familyName = familyName.toLowerCase();
  }

  public boolean register(Font font)
  {
    boolean added = false;
    // When GlyphPlacement.breakFlag is false, register returns as soon as it fills a slot; when it
    // is true, it goes on to test the later slots, so one font can fill several.
    boolean breakEnabled = GlyphPlacement.breakFlag;
    if (font != null)
      {
        String fontName = font.getName().toLowerCase();
        if (fontName.startsWith(familyName))
          {
            // Only the part of the name after the family name is searched for style markers.
            String suffix = fontName.substring(familyName.length());
            if (suffix.indexOf(xorTransform("")) >= 0)
              {
                if ((suffix.indexOf(xorTransform("")) >= 0) ||
                   (suffix.indexOf(xorTransform("")) >= 0))
                  {
                    // An occupied slot ends registration with the result so far, and the later
                    // slot checks are not tried.
                    if (boldItalicFont != null)
                      return added;
                    boldItalicFont = font;
                    added = true;
                    if (!breakEnabled)
                      return added;
                  }
                if (boldFont != null)
                  return added;
                boldFont = font;
                added = true;
                if (!breakEnabled)
                  return added;
              }
            if ((suffix.indexOf(xorTransform("")) >= 0) ||
               (suffix.indexOf(xorTransform("")) >= 0))
              {
                if (italicFont != null)
                  return added;
                italicFont = font;
                added = true;
                if (!breakEnabled)
                  return added;
              }
            // The plain slot comes last: a font that reaches this point takes it only if it is
            // still empty.
            if (plainFont == null)
              {
                plainFont = font;
                added = true;
              }
          }
      }
    return added;
  }

  public Font deriveFont(int style, float size)
  {
    Font result = null;
    switch (style)
      {
        case Font.PLAIN :
          break;
        case Font.BOLD :
          if (boldFont != null)
            {
              result = boldFont.deriveFont(style, size);
            }
          break;
        case Font.ITALIC :
          if (italicFont != null)
            {
              result = italicFont.deriveFont(style, size);
            }
          break;
        case Font.ITALIC | Font.BOLD :
          if (boldItalicFont != null)
            {
              result = boldItalicFont.deriveFont(style, size);
            }
          break;
        default :
          break;
      }
    // Covers PLAIN, unknown styles and empty style slots by deriving the plain font with the
    // requested style; the result is null when no plain font has been registered.
    if ((result == null) && (plainFont != null))
      {
        result = plainFont.deriveFont(style, size);
      }
    return result;
  }

  /**
   * XORs each character with a key chosen by its position mod 5, so applying it twice gives back
   * the input.
   */
  private static String xorTransform(String s) {
char[] chars = s.toCharArray();
for (int i = 0, length = chars.length; i < length; i++) {
int k;
switch (i % 5) {
case 0: k = 35; break;
case 1: k = 45; break;
case 2: k = 18; break;
case 3: k = 55; break;
default: k= 49; break;
}
chars[i] ^= k;
}
return new String(chars);
}

}
