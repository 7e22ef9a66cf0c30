/*
 * Stores gradient stops in one flat double array with five values per stop: position, then red,
 * green, blue and alpha, each on a 0 to 1 scale. The accessors turn this into float offsets and
 * java.awt.Color objects, and fromColors builds the array from colors with evenly spaced
 * positions. Each loop checks the shared RadialGradientRequest.guardFlag and stops after the first
 * entry when it is set, leaving the rest at their defaults.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.util.Checks;

import java.awt.Color;

public class GradientStops {
	
	private static final int STRIDE=5;
	private static final int OFFSET=0;
	private static final int RED=1;
	private static final int GREEN=2;
	private static final int BLUE=3;
	private static final int ALPHA=4;
	
	private final double[] data;
	private final int count;
	
	/**
	 * The array is kept as given, not copied, so later writes by the caller change these stops; a
	 * length such as 12 fails the multiple-of-five check.
	 */
	public GradientStops(double[] data) {
		Checks.checkNotNull(data,decodeString(""));
		Checks.checkArgument(data.length%STRIDE==0,decodeString(""),decodeString(""));
		this.data=data;
		this.count=data.length/STRIDE;
	}
	
	public int getStopCount() {
		return count;
	}
	
	public float[] getOffsets() {
		float[] result=new float[count];
		for (int i=0;i<count;i++) {
			result[i]=offsetAt(i);
			if (RadialGradientRequest.guardFlag) {
				break;
			}
		}
		return result;
	}
	
	private float offsetAt(int index) {
		double offset=component(index,OFFSET);
		return toFloat(offset);
	}
	
	public Color[] getColors() {
		Color[] result=new Color[count];
		for (int i=0;i<count;i++) {
			result[i]=colorAt(i);
			if (RadialGradientRequest.guardFlag) {
				break;
			}
		}
		return result;
	}
	
	private Color colorAt(int index) {
		double red=component(index,RED);
		double green=component(index,GREEN);
		double blue=component(index,BLUE);
		double alpha=component(index,ALPHA);
		// The float Color constructor throws IllegalArgumentException if any channel falls outside
		// 0 to 1.
		return new Color(toFloat(red),toFloat(green),toFloat(blue),toFloat(alpha));
	}
	
	private double component(int index,int offset) {
		return data[index*STRIDE+offset];
	}
	
	private float toFloat(double value) {
		return (float) value;
	}
	
	/*package*/ static GradientStops fromColors(Color[] colors) {
		int count=colors.length;
		double[] data=new double[STRIDE*count];
		for (int i=0;i<count;i++) {
			int offset=i*STRIDE;
			// Even spacing means three colors give positions 0, 0.5 and 1, while a single color
			// gives 0.0/0, which is NaN.
			data[offset+OFFSET]=(0d+i)/(count-1);
			// Channels scale from 0..255 to 0..1, so 128 becomes about 0.502.
			data[offset+RED]=colors[i].getRed()/255.0;
			data[offset+GREEN]=colors[i].getGreen()/255.0;
			data[offset+BLUE]=colors[i].getBlue()/255.0;
			data[offset+ALPHA]=colors[i].getAlpha()/255.0;
			if (RadialGradientRequest.guardFlag) {
				break;
			}
		}
		return new GradientStops(data);
	}

	// Reverses the XOR scrambling of embedded string constants.
	private static String decodeString(String string) {
		char[] chars=string.toCharArray();
		int scrambler[]={'?','\r','\34','y','X'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
