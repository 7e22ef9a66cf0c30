package com.melralix.server.print;

import com.melralix.server.draw.DrawOps;
import com.melralix.server.draw.GraphicsTarget;
import com.melralix.server.draw.RenderOptions;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.draw.paint.GradientPaintFactory;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * A {@link Printable} implementation that draws a supplied
 * {@link RecordedPages} when printed.
 * 
 */
class DrawPrintable implements Printable
{
    private final RecordedPages drawings;

    /**
     * Construct a new instance to draw the content of a given object to the
     * printer.
     *
     * @param drawings Contains the pages to be drawn to the printer.
     */
    public DrawPrintable(RecordedPages drawings) {
        if (drawings == null) {
            throw new NullPointerException(decodeText(""));
        }

        this.drawings = drawings;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
    {
        Graphics2D g2d;

        g2d = Graphics2DCasts.toGraphics2D(graphics);

        RecordedPage page = drawings.getPage(pageIndex);
        if (page != null) {
            page.drawTo(createDrawer(g2d));
            return PAGE_EXISTS;
        } else {
            return NO_SUCH_PAGE;
        }
    }

    private DrawOps createDrawer(Graphics2D g2d)
    {
        return new GraphicsTarget(new GraphicsStack(g2d),
            new RenderOptions(false),
            GradientPaintFactory.getInstance());
    }

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? '\u0003' : i % 5 == 3 ? '\u000f' : i
				% 5 == 2 ? 't' : i % 5 == 1 ? '@' : i % 5 == 0 ? '\u0013'
				: 0;
		}
		return new String(data);
	}
}
