/*
 * Fills shapes by tiling a BufferedImage anchored at each shape's bounding-box corner; release
 * flushes the image.
 */
package com.melralix.server.draw.fill;

import com.melralix.server.support.Graphics2DHelper;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class TextureFill implements Fill {

    private final BufferedImage image;

    public TextureFill(BufferedImage image) {
        this.image = image;
    }

    public void drawWithAlpha(Graphics2D ctx, double alpha, int op) {
    }

    public void fillShape(Graphics2D ctx, Shape shape) {
        Graphics2D gfx = Graphics2DHelper.createGraphics2D(ctx);
        Rectangle2D bounds = shape.getBounds2D();
        gfx.setPaint(createPaint(bounds.getX(), bounds.getY()));
        gfx.fill(shape);
    }

    private TexturePaint createPaint(double x, double y) {
        // The anchor is one image-sized tile, for example bounds at (10, 20) and a 32x16 image
        // give the rectangle (10, 20, 32, 16), so tiles repeat every 32 units across and 16 down,
        // starting at x=10, y=20.
        Rectangle2D.Double anchor = new Rectangle2D.Double(x, y, image.getWidth(), image.getHeight());
        return new TexturePaint(image, anchor);
    }

    public void release() {
        image.flush();
    }
}
