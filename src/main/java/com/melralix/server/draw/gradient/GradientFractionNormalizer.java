/*
 * Adjusts gradient stop fractions that tie with or fall behind a neighbour, moving each one a
 * single step through a method looked up once through Reflector. normalize works on a copy. First
 * a forward pass raises each value below 1.0 that does not exceed its predecessor. Then a backward
 * pass lowers each trailing value at or above 1.0 that is not below its successor.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.util.reflect.MethodWrapper;
import com.melralix.server.util.reflect.Reflector;

public class GradientFractionNormalizer {
    private MethodWrapper delegate;

    static Class methodOwner;

    public GradientFractionNormalizer(Reflector r) {
        // Resolves a method taking (float, double) on a class found by name and cached in
        // methodOwner; every step call reuses this wrapper.
        delegate = r.invokeMethod(methodOwner == null ? (methodOwner = classForName(com.melralix.server.draw.gradient.GradientFractionNormalizer.decode(""))) : methodOwner, com.melralix.server.draw.gradient.GradientFractionNormalizer.decode(""), new Object[] {float.class, double.class});
    }

    public float[] normalize(float[] inputFractions) {
        // The array is cloned so the caller's copy stays unchanged; a null input throws
        // NullPointerException here.
        float[] fractions = inputFractions.clone();
        clampAscending(fractions);
        clampDescending(fractions);
        return fractions;
    }

    private void clampAscending(float[] fractions) {
        boolean safeTracingEnabled = LinearGradientPaint.flag;
        for (int i = 1; i < fractions.length; i++) {
            float previous = fractions[i - 1];
            float current = fractions[i];
            // Stops at the first value of 1.0 or more. Example: {0.2, 0.1, 1.0, 1.0} sets index 1
            // to stepUp(0.2), then stops at index 2.
            if (current >= 1.0f) break;

            if (current <= previous) {
                fractions[i] = stepUp(previous);
            }
            if (safeTracingEnabled) break;
        }
    }

    private void clampDescending(float[] fractions) {
        boolean safeTracingEnabled = LinearGradientPaint.flag;
        // Starts at the second-to-last index because each value is compared with the one after it;
        // arrays shorter than two elements skip the loop. Example: {0.2, 1.0, 1.0} sets index 1 to
        // stepDown(1.0), then stops at index 0 because 0.2 < 1.0.
        for (int i = lastIndex(fractions); i >= 0; i--) {
            float next = fractions[i + 1];
            float current = fractions[i];
            if (current < 1.0f) break;

            if (current >= next) {
                fractions[i] = stepDown(next);
            }
            if (safeTracingEnabled) break;
        }
    }

    private float stepUp(float value) {
        return stepToward(value, Double.POSITIVE_INFINITY);
    }

    private float stepDown(float value) {
        return stepToward(value, Double.NEGATIVE_INFINITY);
    }

    private float stepToward(float value, double direction) {
        // The method is invoked with a null target and the boxed float and double arguments; the
        // result is cast to Float and unboxed.
        return (Float) delegate.invoke(null, new Object[] {Float.valueOf(value), Double.valueOf(direction)});
    }

    private int lastIndex(float[] array) {
        return array.length - 2;
    }

    static Class classForName(final java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 76 : xorKey % 5 == 1 ? 54 : xorKey % 5 == 2 ? 12 : xorKey % 5 == 3 ? 65 : 63));
            xorKey += 1;
        }
    }
}
