/*
 * Returns a copy of an array of gradient stop positions with out-of-order values nudged by a
 * method bound through Reflector. A forward pass handles stops below 1, and a backward pass
 * handles the trailing run at or above 1. The constructor resolves the bound method once per
 * instance, and each call passes it a float and a double.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.util.reflect.MethodWrapper;
import com.melralix.server.util.reflect.Reflector;

public class StopNormalizer {

  static Class targetClass;

  private MethodWrapper boundMethod;

  public StopNormalizer(Reflector reflector) {
    boundMethod = reflector.invokeMethod(
        targetClass == null ? (targetClass = findClass(decodeString(""))) : targetClass,
        decodeString(""),
        new Object[] { float.class, double.class });
  }

  /**
   * The input array is never modified; the ascending pass runs first, so the backward pass sees
   * the already nudged values.
   */
  public float[] normalize(float[] stops) {
    float[] normalized = stops.clone();
    enforceAscending(normalized);
    enforceDescending(normalized);
    return normalized;
  }

  private void enforceAscending(float[] stops) {
    // Reads stops[i - 1] after any earlier nudge, so in a run like 0, 0, 0 each value is replaced
    // by nextUp of the already adjusted value before it.
    for (int i = 1; i < stops.length; i++) {
      float previous = stops[i - 1];
      float current = stops[i];

      if (current >= 1) {
        // Stops from the first one reaching 1.0 onwards are left unchanged here.
        break;
      }
      if (current <= previous) {
        stops[i] = nextUp(previous);
      }
      if (RadialGradient.counter != 0) {
        break;
      }
    }
  }

  private void enforceDescending(float[] stops) {
    // Starts at length - 2 so that stops[i + 1] stays in range; the last stop is never changed,
    // and arrays shorter than 2 skip the loop. For 0.2, 1, 1 the middle 1 becomes nextDown(1), and
    // the loop stops at 0.2.
    for (int i = lastIndex(stops); i >= 0; i--) {
      float next = stops[i + 1];
      float current = stops[i];

      if (current < 1) {
        // Only the trailing run of stops at or above 1.0 is adjusted.
        break;
      }
      if (current >= next) {
        stops[i] = nextDown(next);
      }
      if (RadialGradient.counter != 0) {
        break;
      }
    }
  }

  private float nextUp(float from) {
    return invokeBound(from, Double.POSITIVE_INFINITY);
  }

  private float nextDown(float to) {
    return invokeBound(to, Double.NEGATIVE_INFINITY);
  }

  /**
   * The result is cast to Float and unboxed, so the bound method must return a Float.
   */
  private float invokeBound(float start, double direction) {
    return (Float) boundMethod.invoke(null /* static method */,
        new Object[] { Float.valueOf(start), Double.valueOf(direction) });
  }

  private int lastIndex(float[] stops) {
    return stops.length - 2;
  }

  static Class findClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 36;
          break;
        case 1:
          key = 27;
          break;
        case 2:
          key = 108;
          break;
        case 3:
          key = 34;
          break;
        default:
          key = 5;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
