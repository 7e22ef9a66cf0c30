/*
 * Carries nineteen font measurements as doubles, readable one by one through getters or together
 * through toArray. No setters exist, so only code in this package can assign the package-private
 * fields. The array order is fixed by toArray, and consumers of it depend on that position for
 * each metric.
 */
package com.melralix.server.swing;

import com.melralix.server.MozillaBrowserCanvas;

public class SwingGfxFontMetrics
{
    double xHeight;
    double reserved0;
    double reserved1;
    double strikethroughThickness;
    double strikethroughOffset;
    double underlineThickness;
    double underlineOffset;
    double lineHeight;
    double leading;
    double externalLeading;
    double cellAscent;
    double ascent;
    double descent;
    double height;
    double maxAscent;
    double maxDescent;
    double maxAdvance;
    double xWidth;
    double spaceWidth;
    
    /**
     * Fills entries in field order: xHeight at index 0, lineHeight at 7, ascent at 11 and
     * spaceWidth at 18, for 19 entries in all. Reordering fields here shifts every later index for
     * any reader of the array.
     */
    public double[] toArray() {
    	 boolean flag = MozillaBrowserCanvas.debugMode != 0;
        final double[] array = { this.xHeight, this.reserved0, this.reserved1, this.strikethroughThickness, this.strikethroughOffset, this.underlineThickness, this.underlineOffset, this.lineHeight, this.leading, this.externalLeading, this.cellAscent, this.ascent, this.descent, this.height, this.maxAscent, this.maxDescent, this.maxAdvance, this.xWidth, this.spaceWidth };
        // When debugMode is nonzero at entry, each call raises it by one as a side effect.
        if (flag) {
            MozillaBrowserCanvas.debugMode++;
        }
        return array;
    }
    
    public double getXHeight() {
        return this.xHeight;
    }
    
    /**
     * The two reserved values occupy indexes 1 and 2 of the array.
     */
    public double getReserved0() {
        return this.reserved0;
    }
    
    public double getReserved1() {
        return this.reserved1;
    }
    
    public double getStrikethroughThickness() {
        return this.strikethroughThickness;
    }
    
    public double getStrikethroughOffset() {
        return this.strikethroughOffset;
    }
    
    public double getUnderlineThickness() {
        return this.underlineThickness;
    }
    
    public double getUnderlineOffset() {
        return this.underlineOffset;
    }
    
    public double getLineHeight() {
        return this.lineHeight;
    }
    
    public double getLeading() {
        return this.leading;
    }
    
    public double getExternalLeading() {
        return this.externalLeading;
    }
    
    public double getCellAscent() {
        return this.cellAscent;
    }
    
    public double getAscent() {
        return this.ascent;
    }
    
    public double getDescent() {
        return this.descent;
    }
    
    public double getHeight() {
        return this.height;
    }
    
    public double getMaxAscent() {
        return this.maxAscent;
    }
    
    public double getMaxDescent() {
        return this.maxDescent;
    }
    
    public double getMaxAdvance() {
        return this.maxAdvance;
    }
    
    /**
     * xWidth is index 17 in the array, just before spaceWidth.
     */
    public double getXWidth() {
        return this.xWidth;
    }
    
    /**
     * spaceWidth is the last array entry, at index 18.
     */
    public double getSpaceWidth() {
        return this.spaceWidth;
    }
}
