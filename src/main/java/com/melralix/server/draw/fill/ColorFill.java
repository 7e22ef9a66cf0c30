/*
 * Fill that paints shapes in one solid Color, passed on as the Paint.
 */
package com.melralix.server.draw.fill;

import java.awt.Color;

public class ColorFill extends AbstractPaintFill {

    public ColorFill(Color color) {
        super(color);
    }
}
