/*
 * Turns any gradient into a solid paint of its first stop's color, ignoring geometry and extend
 * mode; a gradient with zero stops throws ArrayIndexOutOfBoundsException.
 */
package com.melralix.server.draw.gradient;

import java.awt.Paint;

public class SolidPaintFactory implements PaintFactory {

    public Paint createPaint(LinearGradientPaint gradient) {
        return gradient.getStops().colors()[0];
    }

    public Paint createPaint(RadialGradientPaint gradient) {
        return gradient.getStops().colors()[0];
    }
}
