/*
 * Checks that SwingPrintable draws the items queued for page 0, a line and a button theme, onto
 * the printer graphics. A page with nothing queued answers NO_SUCH_PAGE.
 */
package com.melralix.server.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.melralix.server.swing.drawtypes.SwingDrawLine;
import com.melralix.server.swing.theme.SwingButtonTheme;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;

/** 005's SwingPrintable replays the draw items queued for a page, 001's widget themes among them (under Xvfb). */
class SwingPrintableTest {

    @Test
    void aPagePrintsItsQueuedItemsAndAPageWithoutItemsEndsThePrint() throws Exception {
        SwingPrintable printable = new SwingPrintable();
        printable.queueCommand(new SwingDrawLine(0, 5, 99, 5), 0);
        SwingButtonTheme button = new SwingButtonTheme();
        // The pixel at (50,55) checked below lies inside the area spanned by (20,40) and 60 by 30
        // given here.
        button.Init(null, 20, 40, 60, 30, 1, true);
        printable.queueCommand(button, 0);
        PageFormat format = new PageFormat();
        BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.BLACK);
        // The graphics is shifted back by the imageable origin before printing, and the checks
        // below still find the queued line at row 5.
        g.translate(-format.getImageableX(), -format.getImageableY());
        assertEquals(Printable.PAGE_EXISTS, printable.print(g, format, 0));
        // Row 5 is black from the line, (50,55) is painted by the button, and (150,150) stays
        // white because nothing was queued there.
        assertEquals(Color.BLACK.getRGB(), page.getRGB(50, 5));
        assertNotEquals(Color.WHITE.getRGB(), page.getRGB(50, 55));
        assertEquals(Color.WHITE.getRGB(), page.getRGB(150, 150));
        // Page 1 has no queued items, so the printer is told the document has ended.
        assertEquals(Printable.NO_SUCH_PAGE, printable.print(g, format, 1));
    }
}
