package com.melralix.server.draw.paint;

import com.melralix.server.util.ExceptionFactory;
import com.melralix.server.util.reflect.ClassAccessor;
import com.melralix.server.util.reflect.ConstructorWrapper;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.ReflectionException;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

public class GradientPaintFactory implements PaintSource {
   private static final PaintSource INSTANCE = createInstance();
   private final PaintFactory solidFactory = new PaintFactory();
   private final ConstructorWrapper linearInvoker;
   private final ConstructorWrapper radialInvoker;
   private final Object spreadNoneValue;
   private final Object spreadReflectValue;
   private final Object spreadRepeatValue;
   private final Object colorSpace;

   public GradientPaintFactory(Reflector reflector) {
      ClassAccessor spreadAccessor = reflector.forName(decode(""));
      ClassAccessor colorAccessor = reflector.forName(decode(""));
      this.linearInvoker = reflector.newInstance(decode(""),
            new Object[]{point2DClass == null?(point2DClass = loadClass(decode(""))):point2DClass, point2DClass == null?(point2DClass = loadClass(decode(""))):point2DClass,
                  floatArrayClass == null?(floatArrayClass = loadClass(decode(""))):floatArrayClass, colorArrayClass == null?(colorArrayClass =
                        loadClass(decode(""))):colorArrayClass, spreadAccessor, colorAccessor, affineTransformClass ==
                        null?(affineTransformClass = loadClass(decode(""))):affineTransformClass});
      this.radialInvoker = reflector.newInstance(decode(""),
            new Object[]{point2DClass == null?(point2DClass = loadClass(decode(""))):point2DClass, Float.TYPE, point2DClass == null?(point2DClass =
                  loadClass(decode(""))):point2DClass, floatArrayClass == null?(floatArrayClass = loadClass(decode(""))):floatArrayClass, colorArrayClass
                  == null?(colorArrayClass = loadClass(decode(""))):colorArrayClass, spreadAccessor, colorAccessor, affineTransformClass == null?(affineTransformClass =
                        loadClass(decode(""))):affineTransformClass});
      this.spreadNoneValue = spreadAccessor.findField(decode("")).get(null);
      this.spreadReflectValue = spreadAccessor.findField(decode("")).get(null);
      this.spreadRepeatValue = spreadAccessor.findField(decode("")).get(null);
      this.colorSpace = colorAccessor.findField(decode("")).get(null);
      this.colorTableBuilder = new StopNormalizer(reflector);
   }

   private final StopNormalizer colorTableBuilder;

   public Paint createLinearPaint(LinearGradient gradient) {
      return this.isDegenerateLinear(gradient)?this.solidFactory.createLinearPaint(gradient):this.invokeLinear(gradient.getStart(),
            gradient.getEnd(), this.colorTableBuilder.normalize(gradient.getStops().getPositions()), gradient.getStops().getColors(),
            this.toSpreadValue(gradient.getCycle()), this.colorSpace, this.invertTransform(gradient.getTransform()));
   }

   public Paint createRadialPaint(RadialGradient gradient) {
      return this.isDegenerateRadial(gradient)?this.solidFactory.createRadialPaint(gradient):this.invokeRadial(gradient.getFocus(),
            (float)gradient.getFocusRadius(), gradient.getCenter(), this.colorTableBuilder.normalize(gradient.getStops().getPositions()),
            gradient.getStops().getColors(), this.toSpreadValue(gradient.getCycle()), this.colorSpace, this.invertTransform(gradient.getTransform()));
   }

   private static boolean isDegenerateLinear(LinearGradient gradient) {
      return gradient.getStops().getCount() < 2?true:(gradient.getStart().equals(gradient.getEnd())?true:false);
   }

   private static boolean isDegenerateRadial(RadialGradient gradient) {
      return gradient.getStops().getCount() < 2?true:(gradient.getFocusRadius() <= 0.0D?true:false);
   }

   private Paint invokeLinear(Point2D start, Point2D end, float[] positions, Color[] colors, Object spread, Object colorSpace, AffineTransform transform) {
      Object[] args = new Object[]{start, end, positions, colors, spread, colorSpace, transform};
      return (Paint)this.linearInvoker.invoke(args);
   }

   private Paint invokeRadial(Point2D focus, float focusRadius, Point2D center, float[] positions, Color[] colors, Object spread, Object colorSpace, AffineTransform transform) {
      Object[] args = new Object[]{focus, new Float(focusRadius), center, positions, colors, spread, colorSpace, transform};
      return (Paint)this.radialInvoker.invoke(args);
   }

   private Object toSpreadValue(GradientCycle cycle) {
      if (GradientCycle.PAD.equals(cycle) || GradientCycle.FLIP.equals(cycle)) {
         return this.spreadNoneValue;
      }
      if (GradientCycle.REPEAT.equals(cycle)) {
         return this.spreadRepeatValue;
      }
      if (GradientCycle.REFLECT.equals(cycle)) {
         return this.spreadReflectValue;
      }
      throw new UnsupportedOperationException(new StringBuffer().append(decode("")).append(cycle).toString());
   }

   private AffineTransform invertTransform(AffineTransform t) {
      try {
         return t.createInverse();
      } catch (NoninvertibleTransformException e) {
         throw ExceptionFactory.newIllegalArgument(e);
      }
   }

   public static PaintSource getInstance() {
      return INSTANCE;
   }

   private static PaintSource createInstance() {
      try {
         return new GradientPaintFactory(new Reflector());
      } catch (ReflectionException e) {
         return new PaintFactory();
      }
   }

   static Class point2DClass;

   static Class floatArrayClass;

   static Class colorArrayClass;

   static Class affineTransformClass;

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         NoClassDefFoundError error = new NoClassDefFoundError();
         error.initCause(e);
         throw error;
      }
   }

   // Reverses the XOR encoding applied to the string literals.
   private static String decode(String input) {
      char[] cs = input.toCharArray();
      int n = cs.length;
      for (int i = 0; i < n; i ++) {
         int idx = i;
         int key;
         switch (i % 5) {
            case 0:
               key = 57;
               break;
            case 1:
               key = 86;
               break;
            case 2:
               key = 121;
               break;
            case 3:
               key = 122;
               break;
            default:
               key = 110;
         }
         cs[idx] = (char)(cs[idx] ^ key);
      }
      return new String(cs);
   }
}
