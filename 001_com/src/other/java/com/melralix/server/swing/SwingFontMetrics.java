package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.font.FontList;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

public class SwingFontMetrics {

  Vector fontList;

  int ownerIndex;

  Font baseFont;
  Font fallbackFont;
  Font currentFont;

  // windows equivalents
  int spaceWidth = 0;
  int maxAdvance = 0;
  int aveCharWidth = 0;
  int maxDescent = 0;
  int maxAscent = 0;
  int maxHeight = 0;
  int internalLeading = 0;
  int externalLeading = 0;
  int underlineSize = 0;
  int underlineOffset = 0;
  int xHeight = 0;

  // swing-specific
  boolean baseFontSet;
  
  FontMetrics fontMetrics;
  Rectangle2D stringBounds;

  Graphics2D graphics; // required for getting font metrics

  // the passed in info
  boolean bold;
  boolean italic;
  String fontName;
  int fontSize;
  int fontStyle;
  static String[] availableFamilies = null;
  static Font cjkFont = null;
  static Font kanaFont = null;
  static Font hangulFont = null;
  static Font defaultFont = null;
  
  static
  {
    initializeDefaultFonts();
    availableFamilies = GraphicsEnvironment.
      getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
  }

  static boolean isInstalledFamily(String family)
  {
    int i;
    for (i=0; i < availableFamilies.length; i++) {
      boolean result = family.equalsIgnoreCase(availableFamilies[i]);
      if (result) {
        return true;
      }
    }
    return false;
  }


  public Font getFont()
  {
    return currentFont;
  }

  public SwingFontMetrics(int index) {
    ownerIndex = index;
    baseFont = null;
   

    graphics = (new BufferedImage(1, 1, BufferedImage.TYPE_4BYTE_ABGR_PRE)).createGraphics();
    fontList = new Vector();
    baseFontSet = false;
  }

  public int Init(boolean _bold, boolean _italic, String _name, int _size) {
    bold = _bold;
    italic = _italic;
    fontName = _name;
    fontSize = _size;
    return 0;
  }

  public int SwingFontEnumCallback(String name, boolean isBaseFont) {
    Font testFont = null;
    int style = 0;
    if (name.equalsIgnoreCase(decryptString(""))) {
      return 1;
    }
    if (bold) style |= Font.BOLD;
    if (italic) style |= Font.ITALIC;
    String fontFamily = name;

    if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    } else if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    } else if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    } else if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    } else if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    } else if (name.equals(decryptString("")))
    {
      fontFamily = decryptString("");
    }

    testFont = FontList.findFont(fontFamily, style, fontSize);
    if (testFont == null) {
      if (isInstalledFamily(fontFamily)) {
        testFont = new Font(fontFamily, style, fontSize);
      }
    }

    if ((testFont == null) && isBaseFont) {
      testFont = new Font(decryptString(""), Font.PLAIN, fontSize);
    }

    // only pick one for the text of this object
    if (testFont != null) {
      fontList.add(testFont);
      if (!baseFontSet)
      {
        baseFontSet = true;
        baseFont = testFont;
        fontStyle = style;
        currentFont = baseFont;
        fontMetrics =
          Toolkit.getDefaultToolkit().getFontMetrics(baseFont);

        spaceWidth = (int) fontMetrics.getStringBounds(" ", graphics).getWidth();
        maxAdvance = fontMetrics.getMaxAdvance();
        aveCharWidth = fontMetrics.charWidth('x');
        maxDescent = fontMetrics.getMaxDescent();
        maxAscent = fontMetrics.getMaxAscent();
        maxHeight = maxAscent + maxDescent;
        internalLeading = fontMetrics.getLeading();

        FontRenderContext fontRenderContext = graphics.getFontRenderContext();
        LineMetrics lineMetrics = baseFont.getLineMetrics(decryptString(""), fontRenderContext);
        externalLeading = 0;

        underlineSize = (int) (lineMetrics.getUnderlineThickness() + 0.5);
        if (underlineSize < 1) underlineSize = 1;

        double uOffset = 0.5 + lineMetrics.getUnderlineOffset();
        uOffset *= -1;
        if ((uOffset > (-1.0)) && (uOffset < 0.0)) {
          uOffset = -1.1;
        }

        underlineOffset = (int) uOffset;

        xHeight = (int) (maxAscent * 0.56);
      }
    }
    return 1;
  }

  public void SetupBaseFont() {
    int style = 0;
    if (bold) style |= Font.BOLD;
    if (italic) style |= Font.ITALIC;
    if (fontList.size() < 1) {
      baseFont = new Font(decryptString(""), style, fontSize);

      fontList.add(baseFont);
      fontStyle = style;
      currentFont = baseFont;
      fontMetrics =
        Toolkit.getDefaultToolkit().getFontMetrics(baseFont);

      spaceWidth = (int) fontMetrics.getStringBounds(" ", graphics).getWidth();

      maxAdvance = fontMetrics.getMaxAdvance();
      aveCharWidth = fontMetrics.charWidth('x');
      maxDescent = fontMetrics.getMaxDescent();
      maxAscent = fontMetrics.getMaxAscent();
      maxHeight = maxAscent + maxDescent;
      internalLeading = fontMetrics.getLeading();

      FontRenderContext fontRenderContext = graphics.getFontRenderContext();
      LineMetrics lineMetrics = baseFont.getLineMetrics(decryptString(""), fontRenderContext);
      externalLeading = 0;

      underlineSize = (int) (lineMetrics.getUnderlineThickness() + 0.5);
      if (underlineSize < 1) underlineSize = 1;

      double uOffset = 0.5 + lineMetrics.getUnderlineOffset();
      uOffset *= -1;
      if ((uOffset > (-1.0)) && (uOffset < 0.0)) {
        uOffset = -1.1;
      }

      underlineOffset = (int) uOffset;

      xHeight = (int) (maxAscent * 0.56);
    }
  }

  public Font chooseFontForString(String str) {
    Font curFont = null;
    for (int i = 0; i < fontList.size(); i++) {
      Font candidate = (Font) fontList.elementAt(i);
      if ((candidate != null) && candidate.canDisplayUpTo(str) == -1) {
        curFont = candidate;
        break;
      }
    }
    if (curFont == null) {
      curFont = new Font(decryptString(""), Font.PLAIN, fontSize);
    }
    return curFont;
  }

  protected void finalize() throws Throwable {
    graphics.dispose();
    graphics = null;
    super.finalize();
  }

  public int MeasureString(String str) {
    if (graphics!=null) checkFontCharSet(str);
    SplitFont split = SplitText(str, graphics);
    if (split == null) {
      stringBounds = fontMetrics.getStringBounds(str, graphics);
      return (int) stringBounds.getWidth();
    } else {
      return split.getTotalWidth();
    }
  }

  public SplitFont SplitText(String text, Graphics g) {
    if (baseFont.canDisplayUpTo(text) != -1) {
      return new SplitFont(text, this, g);
    } else {
      return null;
    }
  }

  public int[] GetTextDimensions(String str) {
    int[] dimArray = new int[3];

    if (graphics!=null) checkFontCharSet(str);
    SplitFont split = SplitText(str, graphics);

    if (split == null) {
      stringBounds = fontMetrics.getStringBounds(str, graphics);
      dimArray[0] = (int) stringBounds.getWidth();
    } else {
      dimArray[0] = split.getTotalWidth();
    }

    dimArray[1] = fontMetrics.getAscent();
    dimArray[2] = fontMetrics.getDescent();

    return dimArray;
  }

  // Adds fallback fonts for characters outside Latin and punctuation; stops at the
  // first added font except for the CJK fallback and Arabic, which keep scanning.
  public int checkFontCharSet(String str) {
    int setFallbackFont = 0;

    if (str.trim().equals("")) return setFallbackFont;

    for (int i = 0; i < str.length(); i++) {
      Character.UnicodeBlock fontWanted = Character.UnicodeBlock.of(str.charAt(i));

      if (!((fontWanted == Character.UnicodeBlock.BASIC_LATIN) ||
        (fontWanted == Character.UnicodeBlock.LATIN_1_SUPPLEMENT) ||
        (fontWanted == Character.UnicodeBlock.GENERAL_PUNCTUATION))) {
        Font mozillaFont =
          BrowserFactory.getDefaultFontForCharacterSet(fontWanted);

        if (mozillaFont != null) {
          fallbackFont = mozillaFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
          fontList.add(fallbackFont);
          break;
        }

        if (fontWanted == Character.UnicodeBlock.KATAKANA
          || fontWanted == Character.UnicodeBlock.HIRAGANA) {
          if (MozillaBrowserCanvas.DEFAULT_KATAKANA == null
            && MozillaBrowserCanvas.DEFAULT_HIRAGANA == null
            && kanaFont != null) {
            fallbackFont = kanaFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
            fontList.add(fallbackFont);
            break;
          }

          if (fontWanted == Character.UnicodeBlock.KATAKANA &&
            MozillaBrowserCanvas.DEFAULT_KATAKANA != null) {
            fallbackFont = MozillaBrowserCanvas.DEFAULT_KATAKANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
            fontList.add(fallbackFont);
            break;
          } else if (fontWanted == Character.UnicodeBlock.HIRAGANA &&
            MozillaBrowserCanvas.DEFAULT_HIRAGANA != null) {
            fallbackFont = MozillaBrowserCanvas.DEFAULT_HIRAGANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
            fontList.add(fallbackFont);
            break;
          }
        }


        // HANGUL SYLLABLES
        else if (fontWanted == Character.UnicodeBlock.HANGUL_SYLLABLES &&
          MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES != null) {
          fallbackFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES.deriveFont(baseFont.getStyle(), baseFont.getSize());
          fontList.add(fallbackFont);
          break;
        } else if (fontWanted == Character.UnicodeBlock.HANGUL_SYLLABLES &&
          hangulFont != null) {
          fallbackFont = hangulFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
          fontList.add(fallbackFont);
          break;
        }

        // CJK
        else if (fontWanted == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS &&
          MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS != null) {
          fallbackFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS.deriveFont(baseFont.getStyle(), baseFont.getSize());
          fontList.add(fallbackFont);
          break;
        } else if (fontWanted == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS &&
          cjkFont != null) {
          fallbackFont = cjkFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
          fontList.add(fallbackFont);
        }

        // ARABIC
        else if ((fontWanted == Character.UnicodeBlock.ARABIC ||
          fontWanted == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A ||
          fontWanted == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B)) {
          if (defaultFont != null) {
            fallbackFont = new Font(decryptString(""), fontStyle, fontSize);
            fontList.add(fallbackFont);
            setFallbackFont = 1;
          }
        }
      }
    }
    return setFallbackFont;
  }

  public double GetSpaceWidth() {
    return (double) spaceWidth;
  }

  public int GetLeading() {
    return (int) (fontMetrics.getLeading());
  }

  public int GetMaxAdvance() {
    return maxAdvance;
  }

  public int GetAveCharWidth() {
    return aveCharWidth;
  }

  public int GetMaxDescent() {
    return maxDescent;
  }

  public int GetMaxAscent() {
    return maxAscent;
  }

  public int GetMaxHeight() {
    return maxHeight;
  }

  public int GetHeight() {
    return maxHeight;
  }

  public int GetInternalLeading() {
    return internalLeading;
  }

  public int GetExternalLeading() {
    return externalLeading;
  }

  public int GetUnderlineSize() {
    return underlineSize;
  }

  public int GetUnderlineOffset() {
    return underlineOffset;
  }

  public int GetXHeight() {
    return xHeight;
  }

  public int GetNormalLineHeight() {
    return 0;
  }

  public int GetEmHeight() {
    return maxAscent;
  }

  public int GetEmAscent() {
    return maxAscent;
  }

  public int GetEmDescent() {
    return maxDescent;
  }

  public static void initializeDefaultFonts() {

    double version = Double.parseDouble(System.getProperty(decryptString("")).substring(0, 3));
    boolean modernJava = (version > 1.49);
    defaultFont = new Font(decryptString(""), Font.PLAIN, 12);

    if (modernJava) {
      cjkFont = new Font(decryptString(""), Font.PLAIN, 12);
      kanaFont = new Font(decryptString(""), Font.PLAIN, 12);
      hangulFont = new Font(decryptString(""), Font.PLAIN, 12);
      return;
    }


    String KANA_FILE_NAME = decryptString("");
    String HANGUL_FILE_NAME = decryptString("");
    String CJK_FILE_NAME = decryptString("");

    String fontDirPath =
      System.getProperty(decryptString("")) + File.separator + decryptString("");

    File fontDirFile = new File(fontDirPath);
    File kanaFile = new File(fontDirFile, KANA_FILE_NAME);
    File hangulFile = new File(fontDirFile, HANGUL_FILE_NAME);
    File cjkFile = new File(fontDirFile, CJK_FILE_NAME);

    Properties kanaProps, hangulProps, cjkProps;
    kanaProps = new Properties();
    hangulProps = new Properties();
    cjkProps = new Properties();

    String faceName;
    int i;
    boolean keepChecking = true;

    try {
      // kana
      i = 0;
      keepChecking = true;
      kanaProps.load(new FileInputStream(kanaFile));
      while (keepChecking) {
        faceName = (String) kanaProps.get(decryptString("") + i);
        if (faceName != null) {
          kanaFont = new Font(faceName, Font.PLAIN, 12);
          if (kanaFont != null) {
            keepChecking = false;
          } else {
            i++;
          }
        } else {
          keepChecking = false;
        }
      }
      if (kanaFont == null) {
        kanaFont = new Font(decryptString(""), Font.PLAIN, 12);
      }
    } catch (Exception exc) {
    }

    try {
      // hangul
      i = 0;
      keepChecking = true;
      hangulProps.load(new FileInputStream(hangulFile));
      while (keepChecking) {
        faceName = (String) hangulProps.get(decryptString("") + i);
        if (faceName != null) {
          hangulFont = new Font(faceName, Font.PLAIN, 12);
          if (hangulFont != null) {
            keepChecking = false;
          } else {
            i++;
          }
        } else {
          keepChecking = false;
        }
      }
      if (hangulFont == null) {
        hangulFont = new Font(decryptString(""), Font.PLAIN, 12);
      }
    } catch (Exception exc) {
    }

    try {
      // cjk
      i = 0;
      keepChecking = true;
      cjkProps.load(new FileInputStream(cjkFile));
      while (keepChecking) {
        faceName = (String) cjkProps.get(decryptString("") + i);
        if (faceName != null) {
          cjkFont = new Font(faceName, Font.PLAIN, 12);
          if (cjkFont != null) {
            keepChecking = false;
          } else {
            i++;
          }
        } else {
          keepChecking = false;
        }
      }
      if (cjkFont == null) {
        cjkFont = new Font(decryptString(""), Font.PLAIN, 12);
      }
    } catch (Exception exc) {
    }

  }

  private static String decryptString(String encrypted)
  {
    char[] chars = encrypted.toCharArray();
    int strLen = chars.length;
    int i;

    for (i = 0; i < strLen; i++) {
      int keyByte = 0;
      switch (i % 5) {
        case 0:
          keyByte = 0x65;
          break;
        case 1:
          keyByte = 0x2f;
          break;
        case 2:
          keyByte = 0x09;
          break;
        case 3:
          keyByte = 0x63;
          break;
        default:
          keyByte = 0x6d;
          break;
      }

      int decryptedByte = (int) chars[i] ^ keyByte;
      chars[i] = (char) decryptedByte;
    }

    return new String(chars);
  }

}
