/*
 * Holds an immutable linear gradient: start and end points, stops, spread method and transform,
 * all of which must be non-null. The getters return the stored objects themselves, so changing a
 * returned point or transform also changes the request.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class LinearGradientRequest {
	
	private final Point2D.Double start;
	private final Point2D.Double end;
	
	private final GradientStops stops;
	private final SpreadMethod spread;
	private final AffineTransform transform;
	
	public LinearGradientRequest(Point2D.Double start,Point2D.Double end,GradientStops stops,SpreadMethod spread,AffineTransform transform) {
		// The shared flag is read before the checks. If MozillaBrowserCanvas.debugMode is nonzero
		// once the fields are set, the flag becomes the opposite of this saved value, which
		// changes how the loops in GradientStops and StopAdjuster end.
		boolean guard=RadialGradientRequest.guardFlag;
		Checks.checkNotNull(start,decodeString(""));
		Checks.checkNotNull(end,decodeString(""));
		Checks.checkNotNull(stops,decodeString(""));
		Checks.checkNotNull(spread,decodeString(""));
		Checks.checkNotNull(transform,decodeString(""));
		this.start=start;
		this.end=end;
		this.stops=stops;
		this.spread=spread;
		this.transform=transform;
		if (MozillaBrowserCanvas.debugMode!=0) {
			RadialGradientRequest.guardFlag=!guard;
		}
	}
	
	public Point2D.Double getStart() {
		return start;
	}
	
	public Point2D.Double getEnd() {
		return end;
	}
	
	public GradientStops getStops() {
		return stops;
	}
	
	public SpreadMethod getSpread() {
		return spread;
	}
	
	public AffineTransform getTransform() {
		return transform;
	}
	
	// Reverses the XOR scrambling of embedded string constants.
	private static String decodeString(String string) {
		char[] chars=string.toCharArray();
		int scrambler[]={'t','A','N','_','E'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
