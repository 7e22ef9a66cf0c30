/*
 * Contract for fills: fill a shape, draw with an alpha and composite op, and release resources.
 */
package com.melralix.server.draw.fill;

import java.awt.Graphics2D;
import java.awt.Shape;

public interface Fill {

    void drawWithAlpha(Graphics2D ctx, double alpha, int op);

    void fillShape(Graphics2D ctx, Shape shape);

    void release();
}
