package com.melralix.server.draw.gradient;

import com.melralix.server.util.ExceptionFactory;
import com.melralix.server.util.reflect.BoundMethod;
import com.melralix.server.util.reflect.ClassWrapper;
import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.ReflectionFactory;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

public class GradientPaintFactory implements PaintFactory {
	
	private static final PaintFactory DEFAULT = createDefault();
	
	private final FallbackPaintFactory fallback=new FallbackPaintFactory();
	
	private final BoundMethod linearFactory;
	private final BoundMethod radialFactory;
	
	private final Object padSpread;
	private final Object reflectSpread;
	private final Object repeatSpread;
	private final Object colorSpace;
	
	private final StopAdjuster stopAdjuster;
	
	static Class pointClass;
	static Class offsetsClass;
	static Class colorsClass;
	static Class transformClass;
	
	public GradientPaintFactory(ReflectionFactory reflectionFactory) {
		ClassWrapper cyclicEnum = reflectionFactory.wrap(decodeString(""));
		ClassWrapper colorSpaceEnum = reflectionFactory.wrap(decodeString(""));
		this.linearFactory=reflectionFactory.bind(decodeString(""),new Object[]{
			pointClass==null?(pointClass=lookupClass(decodeString(""))):pointClass,
			pointClass==null?(pointClass=lookupClass(decodeString(""))):pointClass,
			offsetsClass==null?(offsetsClass=lookupClass(decodeString(""))):offsetsClass,
			colorsClass==null?(colorsClass=lookupClass(decodeString(""))):colorsClass,
			cyclicEnum,
			colorSpaceEnum,
			transformClass==null?(transformClass=lookupClass(decodeString(""))):transformClass});
		this.radialFactory=reflectionFactory.bind(decodeString(""),new Object[]{
			pointClass==null?(pointClass=lookupClass(decodeString(""))):pointClass,
			Float.TYPE,
			pointClass==null?(pointClass=lookupClass(decodeString(""))):pointClass,
			offsetsClass==null?(offsetsClass=lookupClass(decodeString(""))):offsetsClass,
			colorsClass==null?(colorsClass=lookupClass(decodeString(""))):colorsClass,
			cyclicEnum,
			colorSpaceEnum,
			transformClass==null?(transformClass=lookupClass(decodeString(""))):transformClass});
		this.padSpread=cyclicEnum.findField(decodeString("")).get(null);
		this.reflectSpread=cyclicEnum.findField(decodeString("")).get(null);
		this.repeatSpread=cyclicEnum.findField(decodeString("")).get(null);
		this.colorSpace=colorSpaceEnum.findField(decodeString("")).get(null);
		this.stopAdjuster=new StopAdjuster(reflectionFactory);
	}

	public Paint createLinearPaint(LinearGradientRequest request) {
		if (isTrivialLinear(request)) {
			return fallback.createLinearPaint(request);
		}
		float[] offsets=request.getStops().getOffsets();
		offsets=stopAdjuster.sanitize(offsets);
		Paint result = invokeLinear(
			request.getStart(),
			request.getEnd(),
			offsets,
			request.getStops().getColors(),
			resolveSpread(request.getSpread()),
			colorSpace,
			invertTransform(request.getTransform())
		);
		return result;
	}

	public Paint createRadialPaint(RadialGradientRequest request) {
		if (isTrivialRadial(request)) {
			return fallback.createRadialPaint(request);
		}
		float[] offsets=request.getStops().getOffsets();
		offsets=stopAdjuster.sanitize(offsets);
		Paint result = invokeRadial(
			request.getCenter(),
			(float)request.getRadius(),
			request.getFocus(),
			offsets,
			request.getStops().getColors(),
			resolveSpread(request.getSpread()),
			colorSpace,
			invertTransform(request.getTransform())
		);
		return result;
	}
	
	private static boolean isTrivialLinear(LinearGradientRequest request) {
		if (request.getStops().getStopCount()<2) {
			return true;
		}
		if (request.getStart().equals(request.getEnd())) {
			return true;
		}
		return false;
	}
	
	private static boolean isTrivialRadial(RadialGradientRequest request) {
		if (request.getStops().getStopCount()<2) {
			return true;
		}
		if (request.getRadius()<=0) {
			return true;
		}
		return false;
	}

	private Paint invokeLinear(Point2D start,Point2D end,float[] offsets,Color[] colors,Object spread,Object colorSpace,AffineTransform transform) {
		Object[] params=new Object[]{start,end,offsets,colors,spread,colorSpace,transform};
		Paint result=(Paint) linearFactory.invoke(params);
		return result;
	}
	
	private Paint invokeRadial(Point2D center,float radius,Point2D focus,float[] offsets,Color[] colors,Object spread,Object colorSpace,AffineTransform transform) {
		Object[] params=new Object[]{center,new Float(radius),focus,offsets,colors,spread,colorSpace,transform};
		Paint result=(Paint) radialFactory.invoke(params);
		return result;
	}

	private Object resolveSpread(SpreadMethod method) {
		if (SpreadMethod.PAD.equals(method) || SpreadMethod.NO_CYCLE.equals(method)) {
			return padSpread;
		} else if (SpreadMethod.REFLECT.equals(method)) {
			return reflectSpread;
		} else if (SpreadMethod.REPEAT.equals(method)) {
			return repeatSpread;
		} else {
			throw new UnsupportedOperationException(decodeString("")+method);
		}
	}
	
	private AffineTransform invertTransform(AffineTransform transform) {
		try {
			return transform.createInverse();
		} catch (NoninvertibleTransformException e) {
			throw ExceptionFactory.newIllegalArgument(e);
		}
	}
	
	public static PaintFactory getDefault() {
		return DEFAULT;
	}
	
	private static PaintFactory createDefault() {
		try {
			return new GradientPaintFactory(new ReflectionFactory());
		} catch (ReflectionException e) {
			return new FallbackPaintFactory();
		}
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
		int scrambler[]={'\37','\17','w','\13','Z'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
