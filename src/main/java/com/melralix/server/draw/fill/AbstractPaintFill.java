/*
 * Base for fills backed by one fixed java.awt.Paint: fillShape sets that paint on a Graphics2D
 * obtained from Graphics2DHelper and fills the shape, while release has nothing to free.
 */
package com.melralix.server.draw.fill;

import com.melralix.server.support.Graphics2DHelper;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

abstract class AbstractPaintFill implements Fill {
    private final Paint paint;

    public AbstractPaintFill(Paint paint) {
        this.paint = paint;
    }

    public void drawWithAlpha(Graphics2D ctx, double alpha, int op) {
    }

    public void fillShape(Graphics2D ctx, Shape shape) {
        Graphics2D gfx = Graphics2DHelper.createGraphics2D(ctx);
        gfx.setPaint(paint);
        gfx.fill(shape);
    }

    public void release() {
        // ignore
    }
}
