package com.melralix.server.swing;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.font.FontDescriptor;
import com.melralix.server.swing.font.FontRegistry;
import com.melralix.server.swing.font.GlyphLayout;
import com.melralix.server.swing.font.GlyphOrder;
import com.melralix.server.swing.font.GlyphPlacement;
import com.melralix.server.swing.font.GlyphPositions;
import com.melralix.server.swing.font.GlyphVectorLayout;
import com.melralix.server.swing.font.ReversedGlyphLayout;
import com.melralix.server.swing.font.TextRun;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class SwingGfxFont {

    private Font font;
    private FontMetrics metrics;
    private final SwingGfxFontMetrics metricsData;
    private static String[] installedFamilies = null;

    private static final Graphics2D SHARED_GRAPHICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    static {
        installedFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAvailableFontFamilyNames();
    }

    private static boolean isInstalledFamily(String family) {
        boolean result = false;
        for (int i = 0; i < installedFamilies.length && !result; i++) {
            result = family.equalsIgnoreCase(installedFamilies[i]);
        }
        return result;
    }

    private String fontName;
    private final FontDescriptor fontSpec;

    public SwingGfxFont(String fontName, FontDescriptor fontSpec) {
        this.fontName = fontName;
        this.fontSpec = fontSpec;
        metricsData = new SwingGfxFontMetrics();
        loadFont();
    }

    private void loadFont() {
        int t = MozillaBrowserCanvas.debugMode;
        int style = fontSpec.getSyntheticFlags();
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
        Font font = FontRegistry.getFont(fontName, style, size);
        if (font == null && isInstalledFamily(fontName)) {
            font = createFont(fontName, style, size);
        }
        if (font == null) {
            font = createFont(decode(""), style, size);
        }
        if (font != null) {
            this.font = font;
            metrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
            metricsData.spaceWidth = (int)metrics.getStringBounds(" ", SHARED_GRAPHICS).getWidth();
            metricsData.maxAdvance = metrics.getMaxAdvance();
            metricsData.xWidth = metrics.charWidth('x');
            metricsData.maxDescent = metrics.getMaxDescent();
            metricsData.maxAscent = metrics.getMaxAscent();
            metricsData.height = (metricsData.maxAscent + metricsData.maxDescent);
            metricsData.leading = metrics.getLeading();
            LineMetrics lm = this.font.getLineMetrics(decode(""), SHARED_GRAPHICS.getFontRenderContext());
            metricsData.externalLeading = metricsData.leading;
            double u = lm.getUnderlineThickness() + 0.5D;
            metricsData.underlineThickness = (int)u;
            if (metricsData.underlineThickness < 1.0D) {
                metricsData.underlineThickness = 1.0D;
            }
            u = -(lm.getUnderlineOffset() + 0.5D);
            if (u > -1.0D && u < 0.0D) {
                u = -1.1D;
            }
            metricsData.underlineOffset = (int)u;
            metricsData.strikethroughThickness = lm.getStrikethroughThickness() + 0.5D;
            if (metricsData.strikethroughThickness < 1.0D) {
                metricsData.strikethroughThickness = 1.0D;
            }
            u = -(lm.getStrikethroughOffset() + 0.5D);
            if (u > -1.0D && u < 0.0D) {
                u = -1.1D;
            }
            metricsData.strikethroughOffset = (int)u;
            metricsData.xHeight = (int)(0.56D * metricsData.maxAscent);
            metricsData.cellAscent = metricsData.maxAscent;
            metricsData.descent = metricsData.maxDescent;
            metricsData.ascent = metricsData.maxAscent;
            metricsData.lineHeight = metricsData.height;
            metricsData.reserved0 = (metricsData.lineHeight * 0.3333333333333333D);
            metricsData.reserved1 = (metricsData.lineHeight * 0.16666666666666666D);
        }
    }

    private Font createFont(String fontName, int style, float size) {
        return new Font(fontName, Font.PLAIN, 1).deriveFont(style, size);
    }

    public int getDefaultWidth() {
        char[] tChars = { ' ' };
        return layoutText(new FontRenderContext(null, true, true), tChars, false, 60.0D)
                .getGlyphCodes()[0];
    }

    public SwingGfxFontMetrics getGfxMetrics() {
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
            Rectangle2D r = metrics.getStringBounds("" + ch, SHARED_GRAPHICS);
            if (r != null) {
                result = (int)r.getWidth();
            }
        }
        return result;
    }

    public double[] getGlyphBounds(FontRenderContext frc, char c) {
        double[] bounds = { 0.0D, 0.0D, metricsData.xWidth, metricsData.xHeight };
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

    public TextRun layoutText(FontRenderContext frc, char[] text, boolean rtlFlag, double totalWidth) {
        int flags = rtlFlag ? 1 : 0;
        GlyphVector gv = getFont().layoutGlyphVector(frc, text, 0, text.length, flags);
        GlyphLayout layout = ReversedGlyphLayout.wrap(new GlyphVectorLayout(gv), rtlFlag);
        int[] glyphCodes = layout.getGlyphCodes();
        int[] glyphAdvances = layout.getAdvances(totalWidth);
        int[] glyphOffsets = new GlyphOrder(layout, text.length).getVisualOrder();
        return new TextRun(glyphCodes, glyphAdvances, glyphOffsets);
    }

    public GlyphPlacement layoutGlyphs(FontRenderContext frc, int[] glyphCodes, GlyphPositions positions) {
        GlyphVector gv = getFont().createGlyphVector(frc, glyphCodes);
        double x = 0.0D;
        for (int i = 0; i < positions.getGlyphCount(); i++) {
            gv.setGlyphPosition(i, new Point2D.Double(positions.positionBefore(i, x), 0.0D));
            x = positions.positionAfter(i, x);
        }
        return new GlyphPlacement(gv, x);
    }

    public static boolean supports(String family, boolean bold, boolean italic, int codePoint) {
        int style = (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
        return new Font(family, style, 1).canDisplay(codePoint);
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
