/*
 * Creates VolatileImages by calling a three-int method that is looked up through a Reflector on a
 * class loaded by name. The shared INSTANCE is built once when the class initializes. If that
 * lookup throws ReflectionException, VolatileImageAllocator is used instead, and it calls
 * createCompatibleVolatileImage directly. Each request boxes width, height and transparency into
 * an Object array and invokes the wrapped method on the given GraphicsConfiguration.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.util.reflect.MethodWrapper;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.ReflectionException;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class ReflectiveImageFactory implements VolatileImageFactory {
   /**
    * Resolved during class initialization, so getInstance returns this same object on every call.
    */
   private static final VolatileImageFactory INSTANCE = createInstance();
   private final MethodWrapper createMethod;

   public ReflectiveImageFactory(Reflector reflector) {
      // The loaded class is cached in the static configurationClass, so later constructions skip
      // Class.forName; the three Integer.TYPE entries give the parameter types as int, int, int.
      this.createMethod = reflector.invokeMethod(configurationClass == null?(configurationClass = loadClass(decode(""))):configurationClass, decode(""), new Object[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
   }

   public VolatileImage createVolatileImage(GraphicsConfiguration configuration, int width, int height, int transparencyType) {
      // Arguments reach the wrapped method in the order width, height, transparency, and its
      // return value is cast to VolatileImage.
      return (VolatileImage)this.createMethod.invoke(configuration, this.toArgs(width, height, transparencyType));
   }

   private Object[] toArgs(int width, int height, int transparencyType) {
      return new Object[]{this.boxInt(width), this.boxInt(height), this.boxInt(transparencyType)};
   }

   private Integer boxInt(int value) {
      return new Integer(value);
   }

   public static VolatileImageFactory getInstance() {
      return INSTANCE;
   }

   /**
    * Only a ReflectionException selects the fallback; any other failure during construction
    * propagates out of class initialization.
    */
   private static VolatileImageFactory createInstance() {
      try {
         return new ReflectiveImageFactory(new Reflector());
      } catch (ReflectionException e) {
         return new VolatileImageAllocator();
      }
   }

   static Class configurationClass;

   /**
    * Wraps ClassNotFoundException in a NoClassDefFoundError with the original as its cause, so
    * callers need not handle a checked exception.
    */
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
               key = 126;
               break;
            case 1:
               key = 95;
               break;
            case 2:
               key = 104;
               break;
            case 3:
               key = 56;
               break;
            default:
               key = 18;
         }
         cs[idx] = (char)(cs[idx] ^ key);
      }
      return new String(cs);
   }
}
