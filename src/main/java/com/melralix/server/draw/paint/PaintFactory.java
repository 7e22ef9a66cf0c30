/*
 * Renders either gradient kind as a solid Paint, the first stop's Color, ignoring geometry, cycle
 * and transform; a gradient with no stops throws ArrayIndexOutOfBoundsException.
 */
package com.melralix.server.draw.paint;

import java.awt.Paint;

public class PaintFactory implements PaintSource {

  public Paint createLinearPaint(LinearGradient gradient) {
    return gradient.getStops().getColors()[0];
  }

  @Override
  public Paint createRadialPaint(RadialGradient gradient) {
    return gradient.getStops().getColors()[0];
  }

}
