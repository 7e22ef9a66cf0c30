/*
 * Draws a VolatileImage in one of two ways: over the whole target through an alpha composite, or
 * clipped to a shape with the image's top-left corner moved to the shape's bounding-box corner.
 * Both ways draw on a Graphics2D obtained from Graphics2DHelper, and release flushes the image.
 */
package com.melralix.server.draw.fill;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Graphics2DHelper;
import com.melralix.server.support.Preconditions;
import com.melralix.server.swing.drawtypes.DrawComposite;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.VolatileImage;

public final class VolatileImageFill implements Fill {
    private final VolatileImage image;

    public VolatileImageFill(VolatileImage image) {
        // A null image is rejected here, so later draws can use the field without checks.
        Preconditions.requireNonNull(image, decode(""));
        this.image = image;
    }

    public void drawWithAlpha(Graphics2D ctx, double alpha, int op) {
        boolean wasFlagged = flag;
        Graphics2D gfx = Graphics2DHelper.createGraphics2D(ctx);
        // DrawComposite maps op to an AlphaComposite rule. alpha is narrowed to float, and
        // AlphaComposite.getInstance rejects values outside 0 to 1.
        gfx.setComposite(AlphaComposite.getInstance(DrawComposite.toAlphaRule(op), (float) alpha));
        gfx.drawImage(image, 0, 0, null);
        if (MozillaBrowserCanvas.debugMode != 0) flag = !wasFlagged;
    }

    public void fillShape(Graphics2D ctx, Shape shape) {
        boolean wasFlagged = flag;
        Graphics2D gfx = Graphics2DHelper.createGraphics2D(ctx);
        // The clip comes before the translate so the shape is clipped in untranslated coordinates;
        // swapping the two would shift the clip by the bounds offset.
        gfx.clip(shape);
        gfx.translate(shape.getBounds2D().getX(), shape.getBounds2D().getY());
        gfx.drawImage(image, 0, 0, null);
        if (wasFlagged) MozillaBrowserCanvas.debugMode++;
    }

    public void release() {
        image.flush();
    }

    public static boolean flag;

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int phaseKey = 0;
        int iterationCount = array.length;
        while (true) {
            if (phaseKey >= iterationCount) return new String(array);
            array[phaseKey] = (char) (array[phaseKey] ^ (phaseKey % 5 == 0 ? 93 : phaseKey % 5 == 1 ? 28 : phaseKey % 5 == 2 ? 92 : phaseKey % 5 == 3 ? 61 : 64));
            phaseKey += 1;
        }
    }
}
