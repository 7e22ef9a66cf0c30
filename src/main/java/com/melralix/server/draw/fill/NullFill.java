/*
 * Fill that does nothing on every call; FillDelegate installs it when no fill is set and after
 * clear.
 */
package com.melralix.server.draw.fill;

import java.awt.Graphics2D;
import java.awt.Shape;

public final class NullFill implements Fill {

    public void drawWithAlpha(Graphics2D ctx, double alpha, int op) {
        // ignore
    }

    public void fillShape(Graphics2D ctx, Shape shape) {
        // ignore
    }

    public void release() {
        // ignore
    }
}
