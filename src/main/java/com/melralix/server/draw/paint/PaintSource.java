/*
 * Converts linear and radial gradient descriptions into java.awt.Paint objects.
 */
package com.melralix.server.draw.paint;

import java.awt.Paint;

public interface PaintSource {

  Paint createLinearPaint(LinearGradient gradient);

  Paint createRadialPaint(RadialGradient gradient);

}
