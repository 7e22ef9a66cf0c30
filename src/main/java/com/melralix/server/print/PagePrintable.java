/*
 * Adapts a PageList to Java's Printable callback. For each page index the print system asks about,
 * it looks up the page and renders its commands onto the supplied Graphics through a new
 * Java2DSurface. It then reports whether that page existed. A null page list is rejected at
 * construction.
 */
package com.melralix.server.print;

import com.melralix.server.draw.Canvas;
import com.melralix.server.draw.DrawSurface;
import com.melralix.server.draw.Java2DSurface;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.draw.gradient.GradientPaintFactory;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

class PagePrintable implements Printable {

    private final PageList pages;

    public PagePrintable(PageList pages) {
        if (pages == null) throw new NullPointerException(decode(""));
        
        this.pages = pages;
    }

    public int print(Graphics graphics, PageFormat pageFormat, int pageIdx) throws PrinterException {
        final Graphics2D g = com.melralix.server.util.Graphics2DCasts.toGraphics2D(graphics);
        
        DisplayList page = pages.getPage(pageIdx);
        // getPage returns null for indexes past the end, so the first missing index ends the job
        // with NO_SUCH_PAGE. With three pages, index 3 stops printing.
        if (page != null) {
            DrawSurface drawSurface = buildRenderer(g);
            page.draw(drawSurface);
            
            return PAGE_EXISTS;
                
        } else {
            return NO_SUCH_PAGE;
        }
    }
        
    private DrawSurface buildRenderer(Graphics2D g) {
        // A new surface is built for every call, wrapping the Graphics the printer passed in for
        // that page.
        return new Java2DSurface(new GraphicsStack(g), new Canvas(false), GradientPaintFactory.getDefault());
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 104; break;
                case 1: key = 16; break;
                case 2: key = 100; break;
                case 3: key = 87; break;
                default: key = 111; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}
