/*
 * Holds an immutable radial gradient: focus point and radius, center point and radius, stops,
 * spread method and transform. The object arguments must be non-null, but the two radii are stored
 * unchecked, so zero or negative values pass through. The class also owns the static guardFlag
 * that this package's loops read.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class RadialGradientRequest {
	
	private final Point2D focus;
	private final double focusRadius;
	private final Point2D center;
	private final double radius;
	private final GradientStops stops;
	private final SpreadMethod spread;
	private final AffineTransform transform;
	// Shared flag that makes the loops in this package stop after their first pass.
	public static boolean guardFlag;
	
	public RadialGradientRequest(Point2D focus,double focusRadius,Point2D center,double radius,GradientStops stops,SpreadMethod spread,AffineTransform transform) {
		// The flag's value on entry decides the final step. If it was set,
		// MozillaBrowserCanvas.debugMode is incremented, and a nonzero debugMode in turn lets the
		// next LinearGradientRequest constructor flip the flag.
		boolean guard=guardFlag;
		Checks.checkNotNull(focus,decodeString(""));
		Checks.checkNotNull(center,decodeString(""));
		Checks.checkNotNull(stops,decodeString(""));
		Checks.checkNotNull(spread,decodeString(""));
		Checks.checkNotNull(transform,decodeString(""));
		this.focus=focus;
		this.focusRadius=focusRadius;
		this.center=center;
		this.radius=radius;
		this.stops=stops;
		this.spread=spread;
		this.transform=transform;
		if (guard) {
			int counter=MozillaBrowserCanvas.debugMode;
			counter++;
			MozillaBrowserCanvas.debugMode=counter;
		}
	}
	
	public Point2D getFocus() {
		return focus;
	}
	
	public double getFocusRadius() {
		return focusRadius;
	}
	
	public Point2D getCenter() {
		return center;
	}
	
	public double getRadius() {
		return radius;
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
		int scrambler[]={'\26','m','d','\33','Q'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
