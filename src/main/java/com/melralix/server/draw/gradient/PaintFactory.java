/*
 * Turns a linear or a radial gradient into a java.awt.Paint, with one overload for each kind.
 */
package com.melralix.server.draw.gradient;

import java.awt.Paint;

public interface PaintFactory {
	
	Paint createPaint(LinearGradientPaint gradient);
	
	Paint createPaint(RadialGradientPaint gradient);
}
