package com.melralix.server.draw.gradient;

import com.melralix.server.util.reflect.ClassAccessor;
import com.melralix.server.util.reflect.ConstructorWrapper;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.ReflectionException;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;

public class GradientPaintFactory implements PaintFactory {
    private static final PaintFactory INSTANCE;

    static {
        INSTANCE = createDefault();
    }

    private final SolidPaintFactory fallbackFactory;

    private final ConstructorWrapper paintFactory;

    private final Object padValue;

    private final Object reflectValue;

    private final Object repeatValue;

    private final GradientFractionNormalizer fractionNormalizer;

    public GradientPaintFactory(Reflector r) {
        this.fallbackFactory = new SolidPaintFactory();
        ClassAccessor extendMode = r.forName(decode(""));
        this.paintFactory = r.newInstance(decode(""), new Object[] { pointClass == null ? (pointClass = classForName(decode(""))) : pointClass, pointClass == null ? (pointClass = classForName(decode(""))) : pointClass, floatArrayClass == null ? (floatArrayClass = classForName(decode(""))) : floatArrayClass, colorArrayClass == null ? (colorArrayClass = classForName(decode(""))) : colorArrayClass, extendMode});
        this.padValue = extendMode.findField(decode("")).get(null);
        this.reflectValue = extendMode.findField(decode("")).get(null);
        this.repeatValue = extendMode.findField(decode("")).get(null);
        this.fractionNormalizer = new GradientFractionNormalizer(r);
    }

    public Paint createPaint(LinearGradientPaint gradient) {
        float[] fractions = gradient.getStops().offsets();
        return invokeFactory(gradient.getStart(), gradient.getEnd(), fractionNormalizer.normalize(fractions), gradient.getStops().colors(), valueFor(gradient.getMode()));
    }

    private Paint invokeFactory(Point2D start, Point2D end, float[] fractions, Color[] colors, Object extendMode) {
        Object[] args = {start, end, fractions, colors, extendMode};
        return (Paint) paintFactory.invoke(args);
    }

    public Paint createPaint(RadialGradientPaint gradient) {
        return fallbackFactory.createPaint(gradient);
    }

    private Object valueFor(ExtendMode mode) {
        if (ExtendMode.PAD.equals(mode) || ExtendMode.NONE.equals(mode)) return padValue;

        if (ExtendMode.REFLECT.equals(mode)) return reflectValue;

        if (ExtendMode.REPEAT.equals(mode)) return repeatValue;

        throw new UnsupportedOperationException(new StringBuffer().append(decode("")).append(mode).toString());
    }

    public static PaintFactory getInstance() {
        return INSTANCE;
    }

    // Falls back to solid colours when reflection setup fails.
    private static PaintFactory createDefault() {
        try {
            return new GradientPaintFactory(new Reflector());
        } catch (ReflectionException e) {
            return new SolidPaintFactory();
        }
    }

    static Class classForName(final java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

    static Class pointClass;

    static Class floatArrayClass;

    static Class colorArrayClass;

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 95 : xorKey % 5 == 1 ? 48 : xorKey % 5 == 2 ? 58 : xorKey % 5 == 3 ? 50 : 96));
            xorKey += 1;
        }
    }
}
