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
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

public class SwingFontMetrics
{
    int              browserId;


    Font             baseFont;

    Font             fallbackFont;

    Font             currentFont;

    FontMetrics      fontMetrics;

    boolean          bold;

    boolean          italic;

    String           family;

    Graphics2D       scratchGraphics;

    Rectangle2D      stringBounds;

    int              size;

    int              style;

    Vector           fontList;

    int              spaceWidth        = 0;

    int              maxAdvance        = 0;

    int              aveCharWidth      = 0;

    int              maxDescent        = 0;

    int              maxAscent         = 0;

    int              height            = 0;

    int              internalLeading   = 0;

    int              externalLeading   = 0;

    int              underlineSize     = 0;

    int              underlineOffset   = 0;

    int              xHeight           = 0;

    boolean          initialized;

    static String    availableFamilies[]
                                       = null;

    static Font      cjkFont           = null;

    static Font      kanaFont          = null;

    static Font      hangulFont        = null;

    static Font      defaultFont       = null;

    static
    {
        initializeDefaultFonts();
        availableFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    static boolean isInstalledFamily(String family)
    {
        for (int i = 0; i < availableFamilies.length; i++)
        {
            boolean found = family.equalsIgnoreCase(availableFamilies[i]);
            if (found)
            {
                return true;
            }
        }
        return false;
    }

    public Font getFont()
    {
        return currentFont;
    }

    public SwingFontMetrics(int browserId)
    {
        this.browserId = browserId;
        baseFont = null;
        scratchGraphics = (new BufferedImage(1, 1, BufferedImage.TYPE_4BYTE_ABGR_PRE)).createGraphics();
        fontList = new Vector();
        initialized = false;
    }

    public int Init(boolean bold, boolean italic, String family, int size)
    {
        this.bold = bold;
        this.italic = italic;
        this.family = family;
        this.size = size;

        return 0;
    }

    public int SwingFontEnumCallback(String face, boolean charset)
    {
    	boolean checkif = SwingWindow.disabled;
        boolean silly = face.equalsIgnoreCase(decodeString(""));
        int fontStyle = 0;
        if (silly == true)
        {
            if (!checkif)
            {
                return 1;
            }
            fontStyle = 1;
        }
        if (bold && !checkif)
        {
        	fontStyle |= Font.BOLD;
        }
        if (italic && !checkif)
        {
        	fontStyle |= Font.ITALIC;
        }
        // map known face aliases to their replacement names
        if (checkif)
        {
            if (bold)
            {
                face = decodeString("");
            }
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        else if (face.equals(decodeString("")))
        {
            face = decodeString("");
        }
        Font font = FontList.findFont(face, fontStyle, size);
        if (checkif)
        {
            if (font != null)
            {
                fontList.add(font);
                return initialized ? 1 : 0;
            }
            return 1;
        }
        if ((font == null) && isInstalledFamily(face))
        {
            font = new Font(face, fontStyle, size);
        }
        if ((font == null) && charset)
        {
            font = new Font(decodeString(""), Font.PLAIN, size);
        }

        if (font != null)
        {
            fontList.add(font);
            if (!initialized)
            {
                initialized = true;
                baseFont = font;
                style = fontStyle;
                currentFont = baseFont;
                fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(baseFont);
                spaceWidth = (int) fontMetrics.getStringBounds(" ", scratchGraphics).getWidth();
                maxAdvance = fontMetrics.getMaxAdvance();
                aveCharWidth = fontMetrics.charWidth('x');
                maxDescent = fontMetrics.getMaxDescent();
                maxAscent = fontMetrics.getMaxAscent();
                height = maxAscent + maxDescent;
                internalLeading = fontMetrics.getLeading();
                LineMetrics metrics = baseFont.getLineMetrics(decodeString(""), scratchGraphics.getFontRenderContext());
                externalLeading = 0;
                underlineSize = (int) (metrics.getUnderlineThickness() + 0.5);
                if (checkif == false && underlineSize < 1)
                {
                    underlineSize = 1;
                }
                double uo = -1 * (metrics.getUnderlineOffset() + 0.5);
                if (checkif == false)
                {
	                // push offsets strictly between -1 and 0 down to -1
	                if (uo > -1)
	                {
	                    if (uo < 0)
	                    {
	                        uo = -1.1;
	                    }
	                }
                }
                underlineOffset = (int) uo;
                xHeight = (int) (maxAscent * 0.56);
            }
        }

        return 1;
    }

    public void SetupBaseFont()
    {
    	boolean checkif = SwingWindow.disabled;
        int fontStyle = 0;
        if (bold && !checkif)
        {
        	fontStyle |= Font.BOLD;
        }
        if (italic && !checkif)
        {
        	fontStyle |= Font.ITALIC;
        }
        if (checkif ? !bold : fontList.size() < 1)
        {
            Font font = new Font(decodeString(""), fontStyle, size);
            fontList.add(font);
            baseFont = font;
            style = fontStyle;
            currentFont = baseFont;
            fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(baseFont);
            spaceWidth = (int) fontMetrics.getStringBounds(" ", scratchGraphics).getWidth();
            maxAdvance = fontMetrics.getMaxAdvance();
            aveCharWidth = fontMetrics.charWidth('x');
            maxDescent = fontMetrics.getMaxDescent();
            maxAscent = fontMetrics.getMaxAscent();
            height = maxAscent + maxDescent;
            internalLeading = fontMetrics.getLeading();
            LineMetrics metrics = baseFont.getLineMetrics(decodeString(""), scratchGraphics.getFontRenderContext());
            externalLeading = 0;
            underlineSize = (int) (metrics.getUnderlineThickness() + 0.5);
            if (checkif || underlineSize < 1)
            {
                underlineSize = 1;
            }
            double uo = -1 * (metrics.getUnderlineOffset() + 0.5);
            if (checkif == false)
            {
	            // push offsets strictly between -1 and 0 down to -1
	            if (uo > -1)
	            {
	                if (uo < 0)
	                {
	                    uo = -1.1;
	                }
	            }
	            underlineOffset = (int) uo;
            }
            xHeight = (int) (maxAscent * 0.56);
        }
    }

    public Font chooseFontForString(String ps)
    {
        Font f = null;
        int i = 0;
        while (i < fontList.size())
        {
            Font candidate = (Font) fontList.elementAt(i);
            if (candidate != null && candidate.canDisplayUpTo(ps) == -1)
            {
                f = candidate;
                break;
            }
            i++;
        }
        if (f == null)
        {
            f = new Font(decodeString(""), Font.PLAIN, size);
        }
        return f;
    }

    protected void finalize() throws Throwable
    {
        scratchGraphics.dispose();
        scratchGraphics = null;
        super.finalize();
    }

    public int MeasureString(String ps)
    {
    	boolean checkif = SwingWindow.disabled;
        if (scratchGraphics != null && checkif == false)
        {
            checkFontCharSet(ps);
        }

        SplitFont root = SplitText(ps, scratchGraphics);
        if (checkif == false && root == null)
        {
            stringBounds = fontMetrics.getStringBounds(ps, scratchGraphics);
            return (int) stringBounds.getWidth();
        }
        else
        {
            return root.getTotalWidth();
        }
    }

    public SplitFont SplitText(String ps, Graphics g)
    {
        if (baseFont.canDisplayUpTo(ps) != -1)
        {
            return new SplitFont(ps, this, g);
        }
        else
        {
            return null;
        }
    }

    public int[] GetTextDimensions(String ps)
    {
        int[] results = new int[3];
        boolean checkif = SwingWindow.disabled;
        if (scratchGraphics != null && checkif == false)
        {
            checkFontCharSet(ps);
        }

        SplitFont root = SplitText(ps, scratchGraphics);

        if (checkif == false && root == null)
        {
            stringBounds = fontMetrics.getStringBounds(ps,  scratchGraphics);

            results[0] = (int) stringBounds.getWidth();
        }

        if (checkif || root != null)
        {
            results[0] = root.getTotalWidth();
        }
        
        results[1] = fontMetrics.getAscent();
        results[2] = fontMetrics.getDescent();

        return results;
    }

    public int checkFontCharSet(String s)
    {
    	boolean iscalledfromswing = SwingWindow.disabled;
        boolean setfont = false;
        boolean blankstring = s.trim().equals("");
        if (iscalledfromswing == true)
        {
            return blankstring ? 1 : 0;
        }
        if (blankstring == false)
        {
            for (int i = 0; i < s.length(); i++)
            {
            	Character.UnicodeBlock ckk = Character.UnicodeBlock.of(s.charAt(i));
                if (ckk != Character.UnicodeBlock.BASIC_LATIN && ckk != Character.UnicodeBlock.LATIN_1_SUPPLEMENT && ckk != Character.UnicodeBlock.GENERAL_PUNCTUATION)
                {
                    Font f = BrowserFactory.getFontForBlock(ckk);
                    if (f != null)
                    {
                        fallbackFont = f.deriveFont(baseFont.getStyle(), baseFont.getSize());
                        fontList.add(fallbackFont);
                        break;
                    }
                    else if ((ckk == Character.UnicodeBlock.KATAKANA) || (ckk == Character.UnicodeBlock.HIRAGANA))
                    {
                        // use the configured kana font only when neither canvas default is set
                        if ((MozillaBrowserCanvas.DEFAULT_KATAKANA == null) && (MozillaBrowserCanvas.DEFAULT_HIRAGANA == null)
                            && (kanaFont != null))
                        {
                            fallbackFont = kanaFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                        if ((ckk == Character.UnicodeBlock.KATAKANA) && (MozillaBrowserCanvas.DEFAULT_KATAKANA != null))
                        {
                            fallbackFont = MozillaBrowserCanvas.DEFAULT_KATAKANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                        else if ((ckk == Character.UnicodeBlock.HIRAGANA) && (MozillaBrowserCanvas.DEFAULT_HIRAGANA != null))
                        {
                            fallbackFont = MozillaBrowserCanvas.DEFAULT_HIRAGANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                    }
                    else if (ckk == Character.UnicodeBlock.HANGUL_SYLLABLES)
                    {
                        if ((MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES == null) && (hangulFont != null))
                        {
                        	fallbackFont = hangulFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                        if (MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES != null)
                        {
                            fallbackFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES.deriveFont(baseFont.getStyle(), baseFont
                                .getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                    }
                    else if (ckk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                    {
                        if (MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS == null && (cjkFont != null))
                        {
                        	// the configured CJK font is added but scanning goes on
                        	fallbackFont = cjkFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
                            fontList.add(fallbackFont);
                        }
                        else if (MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS != null)
                        {
                            fallbackFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS.deriveFont(baseFont.getStyle(),
                                baseFont.getSize());
                            fontList.add(fallbackFont);
                            break;
                        }
                    }
                    if (ckk == Character.UnicodeBlock.ARABIC || ckk == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A
                        || ckk == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B)
                    {
                        if (defaultFont != null)
                        {
                            fallbackFont = new Font(decodeString(""), style, size);
                            fontList.add(fallbackFont);
                            setfont = true;
                        }
                    }
                }
            }
        }

        return setfont ? 1 : 0;
    }

    public double GetSpaceWidth()
    {
        return spaceWidth;
    }

    public int GetLeading()
    {
        return fontMetrics.getLeading();
    }

    public int GetMaxAdvance()
    {
        return maxAdvance;
    }

    public int GetAveCharWidth()
    {
        return aveCharWidth;
    }

    public int GetMaxDescent()
    {
        return maxDescent;
    }

    public int GetMaxAscent()
    {
        return maxAscent;
    }

    public int GetMaxHeight()
    {
        return height;
    }

    public int GetHeight()
    {
        return height;
    }

    public int GetInternalLeading()
    {
        return internalLeading;
    }

    public int GetExternalLeading()
    {
        return externalLeading;
    }

    public int GetUnderlineSize()
    {
        return underlineSize;
    }

    public int GetUnderlineOffset()
    {
        return underlineOffset;
    }

    public int GetXHeight()
    {
        return xHeight;
    }

    public int GetNormalLineHeight()
    {
        return 0;
    }

    public int GetEmHeight()
    {
        return maxAscent;
    }

    public int GetEmAscent()
    {
        return maxAscent;
    }

    public int GetEmDescent()
    {
        return maxDescent;
    }

    public static void initializeDefaultFonts()
    {
        boolean isPostJDK1_1_4 = Double.parseDouble(System.getProperty(decodeString("")).substring(0, 3)) > 1.49;
        defaultFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
        if (isPostJDK1_1_4)
        {
            cjkFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
            kanaFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
            hangulFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
        }
        else
        {
            // older runtimes: read the first listed font from each properties file
            boolean checkOne = true;
            int slot = 0;
            String kanaFileName = decodeString("");
            String hangulFileName = decodeString("");
            String cjkFileName = decodeString("");
            String dir = System.getProperty(decodeString("")) + File.separator + decodeString("");
            File base = new File(dir);
            File f1 = new File(base, kanaFileName);
            File f2 = new File(base, hangulFileName);
            File f3 = new File(base, cjkFileName);
            Properties p1 = new Properties();
            Properties p2 = new Properties();
            Properties p3 = new Properties();
            try
            {
                p1.load(new FileInputStream(f1));
                while (checkOne)
                {
                    String font = (String) p1.get(new StringBuffer().append(decodeString("")).append(slot).toString());
                    if (font != null)
                    {
                        kanaFont = new Font(font, java.awt.Font.PLAIN, 12);
                        if (kanaFont != null)
                            checkOne = false;
                        else
                            slot++;
                    }
                    else
                        checkOne = false;
                }
                if (kanaFont == null)
                {
                    kanaFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
                }
            }
            catch (Exception ex)
            {
            }
            try
            {
                slot = 0;
                checkOne = true;
                p2.load(new FileInputStream(f2));
                while (checkOne)
                {
                    String font = (String) p2.get(new StringBuffer().append(decodeString("")).append(slot).toString());
                    if (font != null)
                    {
                        hangulFont = new Font(font, java.awt.Font.PLAIN, 12);
                        if (hangulFont != null)
                            checkOne = false;
                        else
                            slot++;
                    }
                    else
                        checkOne = false;
                }
                if (hangulFont == null)
                {
                    hangulFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
                }
            }
            catch (Exception ex)
            {
            }
            try
            {
                slot = 0;
                checkOne = true;
                p3.load(new FileInputStream(f3));
                while (checkOne)
                {
                    String font = (String) p3.get(new StringBuffer().append(decodeString("")).append(slot).toString());
                    if (font != null)
                    {
                        cjkFont = new Font(font, java.awt.Font.PLAIN, 12);
                        if (cjkFont != null)
                            checkOne = false;
                        else
                            slot++;
                    }
                    else
                        checkOne = false;
                }
                if (cjkFont == null)
                {
                    cjkFont = new Font(decodeString(""), java.awt.Font.PLAIN, 12);
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    private static String decodeString(String val)
    {
        char c[] = val.toCharArray();
        int len = c.length;
        for (int ii = 0; ii < len; ii++)
        {
            char cc = c[ii];
            switch (ii % 5)
            {
            case 0:
                c[ii] = (char) (cc ^ 0x60);
                break;
            case 1:
                c[ii] = (char) (cc ^ 0x29);
                break;
            case 2:
                c[ii] = (char) (cc ^ 0x40);
                break;
            case 3:
                c[ii] = (char) (cc ^ 0x60);
                break;
            default:
                c[ii] = (char) (cc ^ 0x6D);
                break;
            }
        }
        return new String(c);

    }
}
