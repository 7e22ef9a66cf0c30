/*
 * Fill that paints shapes with an arbitrary java.awt.Paint given at construction.
 */
package com.melralix.server.draw.fill;

import java.awt.Paint;

public class PaintFill extends AbstractPaintFill {

    public PaintFill(Paint paint) {
        super(paint);
    }
}
