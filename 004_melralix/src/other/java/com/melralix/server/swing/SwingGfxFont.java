package com.melralix.server.swing;

import com.melralix.server.swing.font.ClusterMap;
import com.melralix.server.swing.font.FontCharSupport;
import com.melralix.server.swing.font.FontGlyphProvider;
import com.melralix.server.swing.font.FontLookup;
import com.melralix.server.swing.font.FontSpec;
import com.melralix.server.swing.font.GlyphLayout;
import com.melralix.server.swing.font.GlyphRun;
import com.melralix.server.swing.font.GlyphRunAnalyzer;
import com.melralix.server.swing.font.GlyphSource;
import com.melralix.server.swing.font.GlyphVectorFactory;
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

public class SwingGfxFont
{
    private Font font;
    private FontMetrics awtMetrics;
    private String familyName;
    private final FontSpec fontSpec;
    private final SwingGfxFontMetrics gfxMetrics;
    private static String[] availableFamilies;
    
    static {
        SwingGfxFont.availableFamilies = null;

        SwingGfxFont.availableFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
    
    private static boolean isFamilyAvailable(final String s) {
        int i = 0;
        while (i < SwingGfxFont.availableFamilies.length) {
            if (s.equalsIgnoreCase(SwingGfxFont.availableFamilies[i])) {
                return true;
            }
            ++i;
        }
        return false;
    }
    
    public SwingGfxFont(final String name, final FontSpec fontSpec) {
        this.familyName = name;
        this.fontSpec = fontSpec;
        this.gfxMetrics = new SwingGfxFontMetrics();
        this.resolveFont();
    }
    
    private void resolveFont() {
        boolean flag = SwingWindow.toggle;
        final int style = this.fontSpec.getStyle();
        final float size = this.fontSpec.getSize();
        substitute: {
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
                if (!flag) {
                    break substitute;
                }
            }
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
                if (!flag) {
                    break substitute;
                }
            }
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
                if (!flag) {
                    break substitute;
                }
            }
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
                if (!flag) {
                    break substitute;
                }
            }
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
                if (!flag) {
                    break substitute;
                }
            }
            if (this.familyName.equals(xorText(""))) {
                this.familyName = xorText("");
            }
        }
        Font font = FontLookup.find(this.familyName, style, size);
        if (font == null && isFamilyAvailable(this.familyName)) {
            font = this.createFont(this.familyName, style, size);
        }
        if (font == null) {
            font = this.createFont(xorText(""), style, size);
        }
        if (font != null) {
            this.font = font;
            this.awtMetrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
            this.gfxMetrics.spaceWidth = (int)this.awtMetrics.getStringBounds(" ", SharedGraphics.get()).getWidth();
            this.gfxMetrics.maxAdvance = this.awtMetrics.getMaxAdvance();
            this.gfxMetrics.xWidth = this.awtMetrics.charWidth('x');
            this.gfxMetrics.maxDescent = this.awtMetrics.getMaxDescent();
            this.gfxMetrics.maxAscent = this.awtMetrics.getMaxAscent();
            this.gfxMetrics.height = this.gfxMetrics.maxAscent + this.gfxMetrics.maxDescent;
            this.gfxMetrics.leading = this.awtMetrics.getLeading();
            final LineMetrics lineMetrics = this.font.getLineMetrics(xorText(""), SharedGraphics.get().getFontRenderContext());
            this.gfxMetrics.externalLeading = this.gfxMetrics.leading;
            this.gfxMetrics.underlineThickness = (int)(lineMetrics.getUnderlineThickness() + 0.5);
            if (this.gfxMetrics.underlineThickness < 1.0) {
                this.gfxMetrics.underlineThickness = 1.0;
            }
            double underlineOffset = ((double)lineMetrics.getUnderlineOffset() + 0.5) * -1.0;
            if (underlineOffset > -1.0 && underlineOffset < 0.0) {
                underlineOffset = -1.1;
            }
            this.gfxMetrics.underlineOffset = (int)underlineOffset;
            this.gfxMetrics.strikethroughThickness = (double)lineMetrics.getStrikethroughThickness() + 0.5;
            if (this.gfxMetrics.strikethroughThickness < 1.0) {
                this.gfxMetrics.strikethroughThickness = 1.0;
            }
            double strikethroughOffset = ((double)lineMetrics.getStrikethroughOffset() + 0.5) * -1.0;
            if (strikethroughOffset > -1.0 && strikethroughOffset < 0.0) {
                strikethroughOffset = -1.1;
            }
            this.gfxMetrics.strikethroughOffset = (int)strikethroughOffset;
            this.gfxMetrics.xHeight = (int)(this.gfxMetrics.maxAscent * 0.56);
            this.gfxMetrics.ascent = this.gfxMetrics.maxAscent;
            this.gfxMetrics.descent = this.gfxMetrics.maxDescent;
            this.gfxMetrics.cellAscent = this.gfxMetrics.maxAscent;
            this.gfxMetrics.lineHeight = this.gfxMetrics.height;
            this.gfxMetrics.reserved0 = 0.0;
            this.gfxMetrics.reserved1 = 0.0;
        }
    }
    
    private Font createFont(final String name, final int style, final float size) {
        final Font font = new Font(name, 0, 1);
        return font.deriveFont(style, size);
    }
    
    public int measureFirstGlyph() {
        final FontRenderContext fontRenderContext = new FontRenderContext(null, true, true);
        return this.layoutText(fontRenderContext, new char[] { ' ' }, false, 60.0).getCodePoints()[0];
    }
    
    public SwingGfxFontMetrics getMetrics() {
        return this.gfxMetrics;
    }
    
    public Font getFont() {
        return this.font;
    }
    
    boolean canDisplay(final char c) {
        boolean canDisplay = false;
        if (this.font != null) {
            canDisplay = this.font.canDisplay(c);
        }
        return canDisplay;
    }
    
    int charWidth(final char c) {
        int width = 0;
        if (this.awtMetrics != null) {
            final String text = "" + c;
            final Rectangle2D stringBounds = this.awtMetrics.getStringBounds(text, SharedGraphics.get());
            if (stringBounds != null) {
                width = (int)stringBounds.getWidth();
            }
        }
        return width;
    }
    
    public double[] glyphBounds(final FontRenderContext fontRenderContext, final char c) {
        final double[] array = { 0.0, 0.0, this.gfxMetrics.xWidth, this.gfxMetrics.xHeight };
        if (fontRenderContext != null && this.font != null) {
            final GlyphVector glyphVector = this.font.createGlyphVector(fontRenderContext, new char[] { c });
            if (glyphVector != null && glyphVector.getNumGlyphs() > 0) {
                final GlyphMetrics glyphMetrics = glyphVector.getGlyphMetrics(0);
                if (glyphMetrics != null) {
                    final Rectangle2D bounds2D = glyphMetrics.getBounds2D();
                    array[0] = bounds2D.getX();
                    array[1] = bounds2D.getY();
                    array[2] = bounds2D.getWidth();
                    array[3] = bounds2D.getHeight();
                }
            }
        }
        return array;
    }
    
    public TextRun layoutText(final FontRenderContext fontRenderContext, final char[] chars, final boolean rightToLeft, final double scale) {
        final int layoutFlags = rightToLeft ? 1 : 0;
        final GlyphVector layoutGlyphVector = this.getFont().layoutGlyphVector(fontRenderContext, chars, 0, chars.length, layoutFlags);
        final GlyphRun glyphRun = GlyphRunAnalyzer.analyze(new GlyphSource(layoutGlyphVector), rightToLeft);
        final int[] codePoints = glyphRun.getCodePoints();
        final int[] advances = glyphRun.getAdvances(scale);
        final int[] computeClusters = this.computeClusters(glyphRun, chars.length);
        return new TextRun(codePoints, advances, computeClusters);
    }
    
    private int[] computeClusters(final GlyphRun glyphRun, final int length) {
        if (glyphRun.isSimple()) {
            return null;
        }
        return new ClusterMap(glyphRun, length).compute();
    }
    
    public FontGlyphProvider layoutGlyphs(final FontRenderContext fontRenderContext, final int[] array, final GlyphLayout glyphLayout) {
        glyphLayout.reverseInPlace(array);
        final GlyphVector glyphVector = GlyphVectorFactory.getInstance().createGlyphVector(this.getFont(), fontRenderContext, array);
        return new FontGlyphProvider(glyphVector, glyphLayout.layout(new GlyphMeasurer(this, glyphVector)));
    }
    
    public static boolean hasFontFeature(final String fontName, final boolean bold, final boolean italic, final int codePoint) {
        return FontCharSupport.create(fontName, bold, italic).canDisplay(codePoint);
    }
    private static String xorText(String original) {
        char[] buffer = original.toCharArray();
        int i = 0;
        for (int length = buffer.length; i < length; i++) {
            int key = 0;
            switch(i % 5) {
                case 0: key = 106; break;
                case 1: key = 123; break;
                case 2: key = 2; break;
                case 3: key = 34; break;
                default: key = 7; break;
                }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer);
    }
}
