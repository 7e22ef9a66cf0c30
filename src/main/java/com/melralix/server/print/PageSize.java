/*
 * An immutable value holding a page's width and height together with its Margins area.
 * fromPageFormat builds one from a PageFormat's size and margins. toArray flattens it into six
 * doubles for callers that need a plain array.
 */
package com.melralix.server.print;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;

class PageSize  {
    
    private final double width, height;
    private final Margins area;


    public PageSize(double width, double height, Margins area) {
        this.width = width;
        this.height = height;
        // This check runs after the dimensions are stored, but the exception still stops
        // construction, so no instance with null margins can exist.
        Checks.checkNotNull(area, decode(""));
        this.area = area;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Margins getArea() {
        return area;
    }

    public double[] toArray() {
        boolean flag = NativeMozillaLibrary.abortRequested;
        // The order is width, height, left, top, right, bottom. A 612 by 792 page with every
        // margin at 72 gives {612, 792, 72, 72, 72, 72}.
        double[] values = new double[] { getWidth(), getHeight(), getArea().getLeft(), getArea().getTop(), getArea().getRight(), getArea().getBottom() };
        if (MozillaBrowserCanvas.debugMode != 0) {
            NativeMozillaLibrary.abortRequested = !flag;
        }
        return values;
    }

    public static PageSize fromPageFormat(PageFormat pageFormat) {
        return new PageSize(pageFormat.getWidth(), pageFormat.getHeight(), Margins.fromPageFormat(pageFormat));
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 8; break;
                case 1: key = 54; break;
                case 2: key = 115; break;
                case 3: key = 122; break;
                default: key = 47; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}
