/*
 * Implements AWT's Printable by replaying each page's recorded draw commands onto the printer's
 * Graphics. The print system calls print with rising page indexes until it gets NO_SUCH_PAGE, and
 * a null page from the PageList marks that end. Each call builds a fresh renderer chain over the
 * given graphics, so drawing state does not carry over between pages.
 */
package com.melralix.server.print;

import com.melralix.server.draw.LayerRenderer;
import com.melralix.server.draw.DrawState;
import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.GradientPaintFactory;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.support.Graphics2DHelper;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

class PagePrinter implements Printable {

    private final PageList pages;

    public PagePrinter(PageList pages) {
        if (pages == null)
            throw new NullPointerException(decode(""));

        this.pages = pages;
    }

    /**
     * The print system may call this more than once for the same index, and the read-only command
     * list replays the same drawing each time.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        final Graphics2D graphics2D = Graphics2DHelper.toGraphics2D(graphics);

        final DrawCommandList commands = pages.getPage(pageIndex);
        if (commands != null) {
            final Renderer drawTarget = createDrawTarget(graphics2D);
            commands.drawAll(drawTarget);

            return Printable.PAGE_EXISTS;
        }
        else {
            return Printable.NO_SUCH_PAGE;
        }
    }

    private Renderer createDrawTarget(Graphics2D graphics2D) {
        final GraphicsStack graphicsTarget = new GraphicsStack(graphics2D);
        return new LayerRenderer(graphicsTarget, new DrawState(false), GradientPaintFactory.getInstance());
    }

    // Reverses the XOR obfuscation of string literals.
    private static String decode(final String encodedString) {
        final char[] result = encodedString.toCharArray();
        final int charCount = result.length;
        for (int n = 0; n < charCount; ++n) {
            result[n] ^= KEYS[n % KEYS.length];
        }
        return new String(result);
    }

    private static final int[] KEYS = { 35, 3, 21, 36, 60 };

}
