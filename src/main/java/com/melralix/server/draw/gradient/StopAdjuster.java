/*
 * Pushes apart gradient stop positions that fail to increase by moving them to the adjacent float
 * value. The constructor resolves, through Reflector, a static method that takes a float and a
 * double. Each nudge calls that method with positive or negative infinity as the direction.
 * sanitize works on a copy, first walking up from the start and then down from the end.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.MethodWrapper;

public class StopAdjuster {

	private MethodWrapper method;
	static Class targetClass;
	
	public StopAdjuster(Reflector factory) {
		this.method=factory.invokeMethod(targetClass==null?(targetClass=lookupClass(decodeString(""))):targetClass,decodeString(""),new Object[]{Float.TYPE,Double.TYPE});
	}
	
	public float[] sanitize(float[] p_offsets) {
		float[] result=p_offsets.clone();
		clampForward(result);
		clampBackward(result);
		return result;
	}
	
	/**
	 * Stops at the first offset of 1 or more. Each earlier offset that is not above its already
	 * adjusted predecessor is raised, so [0.2, 0.2, 0.2] becomes 0.2 followed by two successively
	 * higher values.
	 */
	private void clampForward(float[] result) {
		for (int i=1;i<result.length;i++) {
			float previous=result[i-1];
			float offset=result[i];
			if (offset>=1) {
				break;
			}
			if (offset<=previous) {
				result[i]=nextUp(previous);
			}
			if (RadialGradientRequest.guardFlag) {
				break;
			}
		}
	}
	
	/**
	 * Starts at the second-to-last entry and stops at the first offset below 1, so [0, 1, 1] only
	 * lowers the middle 1 to just under the last. Arrays with fewer than two entries skip the
	 * loop.
	 */
	private void clampBackward(float[] result) {
		for (int i=lastPairIndex(result);i>=0;i--) {
			float next=result[i+1];
			float offset=result[i];
			if (offset<1) {
				break;
			}
			if (offset>=next) {
				result[i]=nextDown(next);
			}
			if (RadialGradientRequest.guardFlag) {
				break;
			}
		}
	}
	
	private float nextUp(float value) {
		return invokeAdjust(value,Double.POSITIVE_INFINITY);
	}
	
	private float nextDown(float value) {
		return invokeAdjust(value,Double.NEGATIVE_INFINITY);
	}
	
	private float invokeAdjust(float value,double direction) {
		return ((Float) method.invoke(null,new Object[]{new Float(value),new Double(direction)})).floatValue();
	}
	
	private int lastPairIndex(float[] array) {
		return array.length-2;
	}
	
	static Class lookupClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	// Reverses the XOR scrambling of embedded string constants.
	private static String decodeString(String string) {
		char[] chars=string.toCharArray();
		int scrambler[]={'<','\37','Z','R','x'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
