package com.melralix.server.draw.gradient;

import java.awt.Paint;

public interface PaintFactory {
	
	Paint createLinearPaint(LinearGradientRequest request);
	
	Paint createRadialPaint(RadialGradientRequest request);
}
