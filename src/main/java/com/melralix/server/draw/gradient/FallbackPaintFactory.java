/*
 * Paints each linear or radial gradient request as the solid color of its first stop; with no
 * stops, indexing [0] throws.
 */
package com.melralix.server.draw.gradient;

import java.awt.Paint;

public class FallbackPaintFactory extends SolidPaintFactory {
	
	public Paint createLinearPaint(LinearGradientRequest request) {
		return request.getStops().getColors()[0];
	}
	
	public Paint createRadialPaint(RadialGradientRequest request) {
		return request.getStops().getColors()[0];
	}
}
