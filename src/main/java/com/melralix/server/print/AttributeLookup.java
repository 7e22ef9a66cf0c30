/*
 * Fetches the media size name, printable area and orientation from a print request attribute set,
 * keyed by category classes. Each class is loaded by name on first use and cached in a static
 * field, so later calls skip Class.forName. A class that cannot be found surfaces as
 * NoClassDefFoundError.
 */
package com.melralix.server.print;

import javax.print.attribute.Attribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

class AttributeLookup {

    static Class mediaSizeNameClass;

    static Class mediaPrintableAreaClass;

    static Class orientationRequestedClass;

    public MediaSizeName getMediaSizeName(PrintRequestAttributeSet attributes) {
        // The stored attribute is returned only when it is a MediaSizeName; any other value, or no
        // value, gives null.
        final Attribute candidate = attributes.get(mediaSizeNameClass == null ? mediaSizeNameClass = loadClass(decode(""))
                : mediaSizeNameClass);
        if (candidate instanceof MediaSizeName)
            return (MediaSizeName)candidate;
        else
            return null;
    }

    public MediaPrintableArea getPrintableArea(PrintRequestAttributeSet attributes) {
        // Unlike the media size lookup, this casts directly, so a stored value of another type
        // throws ClassCastException.
        return (MediaPrintableArea)attributes.get(mediaPrintableAreaClass == null ? mediaPrintableAreaClass = loadClass(decode(""))
                : mediaPrintableAreaClass);
    }

    public OrientationRequested getOrientation(PrintRequestAttributeSet attributes) {
        return (OrientationRequested)attributes.get(orientationRequestedClass == null ? orientationRequestedClass = loadClass(decode(""))
                : orientationRequestedClass);
    }

    /**
     * Wraps ClassNotFoundException in an unchecked error that keeps the original as its cause, so
     * callers need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Reverses the XOR obfuscation of string literals.
    private static String decode(final String encodedString) {
        final char[] result = encodedString.toCharArray();
        final int charCount = result.length;
        for (int n = 0; n < charCount; ++n) {
            result[n] ^= KEYS[n % KEYS.length];
        }
        return new String(result);
    }

    private static final int[] KEYS = { 54, 25, 108, 99, 9 };

}
