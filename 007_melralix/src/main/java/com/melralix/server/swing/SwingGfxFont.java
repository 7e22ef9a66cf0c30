package com.melralix.server.swing;

import com.melralix.server.swing.font.CaretCalculator;
import com.melralix.server.swing.font.FontCoverageChecker;
import com.melralix.server.swing.font.FontLoader;
import com.melralix.server.swing.font.FontSpec;
import com.melralix.server.swing.font.GlyphPositionLayout;
import com.melralix.server.swing.font.GlyphVectorFactory;
import com.melralix.server.swing.font.GlyphVectorWrapper;
import com.melralix.server.swing.font.LayoutResult;
import com.melralix.server.swing.font.ShapeBuilder;
import com.melralix.server.swing.font.ShapedRun;
import com.melralix.server.swing.font.TextRun;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

public class SwingGfxFont {

    private Font font;
    private FontMetrics metrics;
    private final SwingGfxFontMetrics metricsData;
    private static String[] installedFamilies = null;

    static {
        installedFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAvailableFontFamilyNames();
    }

    private static boolean isInstalledFamily(String family) {
        boolean result = false;
        for (int i = 0; i < installedFamilies.length && !result; i++) {
            result = family.equalsIgnoreCase(installedFamilies[i]);
            if (SwingWindow.counter != 0) {
                break;
            }
        }
        return result;
    }

    private String fontName;
    private final FontSpec fontSpec;

    public SwingGfxFont(String fontName, FontSpec fontSpec) {
        this.fontName = fontName;
        this.fontSpec = fontSpec;
        metricsData = new SwingGfxFontMetrics();
        loadFont();
    }

    private void loadFont() {
        int t = SwingWindow.counter;
        int style = fontSpec.getStyle();
        float size = fontSpec.getSize();
        // Replace the first matching family name by its substitute
        substitute: {
            if (fontName.equals(decode(""))) {
                fontName = decode("");
                if (t == 0) {
                    break substitute;
                }
            }
            if (fontName.equals(decode(""))) {
                fontName = decode("");
                if (t == 0) {
                    break substitute;
                }
            }
            if (fontName.equals(decode(""))) {
                fontName = decode("");
                if (t == 0) {
                    break substitute;
                }
            }
            if (fontName.equals(decode(""))) {
                fontName = decode("");
                if (t == 0) {
                    break substitute;
                }
            }
            if (fontName.equals(decode(""))) {
                fontName = decode("");
                if (t == 0) {
                    break substitute;
                }
            }
            if (fontName.equals(decode(""))) {
                fontName = decode("");
            }
        }
        Font font = FontLoader.load(fontName, style, size);
        if (font == null && isInstalledFamily(fontName)) {
            font = createFont(fontName, style, size);
        }
        if (font == null) {
            font = createFont(decode(""), style, size);
        }
        if (font != null) {
            this.font = font;
            metrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
            metricsData.spaceWidth = (int)metrics.getStringBounds(" ", SharedGraphics.get()).getWidth();
            metricsData.maxAdvance = metrics.getMaxAdvance();
            metricsData.averageCharWidth = metrics.charWidth('x');
            metricsData.maxDescent = metrics.getMaxDescent();
            metricsData.maxAscent = metrics.getMaxAscent();
            metricsData.maxHeight = (metricsData.maxAscent + metricsData.maxDescent);
            metricsData.leading = metrics.getLeading();
            LineMetrics lm = this.font.getLineMetrics(decode(""), SharedGraphics.get().getFontRenderContext());
            metricsData.externalLeading = metricsData.leading;
            double u = lm.getUnderlineThickness() + 0.5D;
            metricsData.underlineSize = (int)u;
            if (metricsData.underlineSize < 1.0D) {
                metricsData.underlineSize = 1.0D;
            }
            u = -(lm.getUnderlineOffset() + 0.5D);
            if (u > -1.0D && u < 0.0D) {
                u = -1.1D;
            }
            metricsData.underlineOffset = (int)u;
            metricsData.strikeoutSize = lm.getStrikethroughThickness() + 0.5D;
            if (metricsData.strikeoutSize < 1.0D) {
                metricsData.strikeoutSize = 1.0D;
            }
            u = -(lm.getStrikethroughOffset() + 0.5D);
            if (u > -1.0D && u < 0.0D) {
                u = -1.1D;
            }
            metricsData.strikeoutOffset = (int)u;
            metricsData.xHeight = (int)(0.56D * metricsData.maxAscent);
            metricsData.emAscent = metricsData.maxAscent;
            metricsData.emDescent = metricsData.maxDescent;
            metricsData.ascent = metricsData.maxAscent;
            metricsData.emHeight = metricsData.maxHeight;
            metricsData.superscriptOffset = (metricsData.emHeight * 0.3333333333333333D);
            metricsData.subscriptOffset = (metricsData.emHeight * 0.16666666666666666D);
        }
    }

    private Font createFont(String fontName, int style, float size) {
        return new Font(fontName, 0, 1).deriveFont(style, size);
    }

    public int measureEmpty() {
        char[] tCharsEmpty = {};
        return layoutRun(new FontRenderContext(null, true, true), tCharsEmpty, false, 60.0D)
                .getGlyphCodes()[0];
    }

    public SwingGfxFontMetrics getMetrics() {
        return metricsData;
    }

    public Font getFont() {
        return font;
    }

    boolean canDisplay(char ch) {
        boolean result = false;
        if (font != null) {
            result = font.canDisplay(ch);
        }
        return result;
    }

    int charWidth(char ch) {
        int result = 0;
        if (metrics != null) {
            Rectangle2D r = metrics.getStringBounds("" + ch, SharedGraphics.get());
            if (r != null) {
                result = (int)r.getWidth();
            }
        }
        return result;
    }

    public double[] getGlyphBounds(FontRenderContext frc, char c) {
        double[] bounds = { 0.0D, 0.0D, metricsData.averageCharWidth, metricsData.xHeight };
        if (frc != null && font != null) {
            char[] ca = { c };
            GlyphVector gv = font.createGlyphVector(frc, ca);
            if ((gv != null) && (gv.getNumGlyphs() > 0)) {
                GlyphMetrics gm = gv.getGlyphMetrics(0);
                if (gm != null) {
                    Rectangle2D r = gm.getBounds2D();
                    bounds[0] = r.getX();
                    bounds[1] = r.getY();
                    bounds[2] = r.getWidth();
                    bounds[3] = r.getHeight();
                }
            }
        }
        return bounds;
    }

    public TextRun layoutRun(FontRenderContext frc, char[] text, boolean rtlFlag, double totalWidth) {
        int flags = rtlFlag ? 1 : 0;
        GlyphVector gv = getFont().layoutGlyphVector(frc, text, 0, text.length, flags);
        ShapedRun sr = ShapeBuilder.build(new GlyphVectorWrapper(gv), rtlFlag);
        int[] glyphCodes = sr.getGlyphCodes();
        int[] glyphAdvances = sr.getAdvances(totalWidth);
        int[] glyphOffsets = computeCaretStops(sr, text.length);
        return new TextRun(glyphCodes, glyphAdvances, glyphOffsets);
    }

    private int[] computeCaretStops(ShapedRun sr, int charCount) {
        if (sr.isSimple()) {
            return null;
        }
        CaretCalculator calculator = new CaretCalculator(sr, charCount);
        return calculator.compute();
    }

    public LayoutResult layoutWithJustify(FontRenderContext frc, int[] glyphCodes,
            GlyphPositionLayout positionLayout) {
        positionLayout.reverse(glyphCodes);
        GlyphVectorFactory factory = GlyphVectorFactory.getInstance();
        GlyphVector gv = factory.createGlyphVector(getFont(), frc, glyphCodes);
        double spacing = positionLayout.layoutGlyphs(new FontMetricsCallback(this, gv));
        return new LayoutResult(gv, spacing);
    }

    public static boolean supports(String family, boolean bold, boolean italic, int codePoint) {
        FontCoverageChecker coverageChecker = FontCoverageChecker.create(family, bold, italic);
        return coverageChecker.canDisplay(codePoint);
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 22; break;
                case 1: key = 109; break;
                case 2: key = 58; break;
                case 3: key = 28; break;
                default: key = 92; break;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c);
    }
}
