/*
 * Reads three optional attributes, a MediaSizeName, a MediaPrintableArea and an
 * OrientationRequested, from a PrintRequestAttributeSet. The Class used as each lookup key is
 * loaded by name on first use and cached in a static field, so later calls skip Class.forName. A
 * class that cannot be found comes out as NoClassDefFoundError carrying the ClassNotFoundException
 * as its cause.
 */
package com.melralix.server.print;

import javax.print.attribute.Attribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

class AttributeReader {
    static Class mediaSizeNameClass;
    static Class printableAreaClass;
    static Class orientationClass;

    public MediaSizeName getMediaSizeName(PrintRequestAttributeSet attributes) {
        // Return null if attribute not found or actual value is not MediaSizeName
        Class clazz = mediaSizeNameClass == null ? mediaSizeNameClass = loadClass(decrypt("")) : mediaSizeNameClass;
        Attribute attr = attributes.get(clazz);
        // Any other attribute type stored under that key yields null rather than a
        // ClassCastException.
        if (attr instanceof MediaSizeName) {
            return (MediaSizeName) attr;
        }
        return null;
    }

    public MediaPrintableArea getPrintableArea(PrintRequestAttributeSet attributes) {
        // Return null if attribute not found
        Class clazz = printableAreaClass == null ? printableAreaClass = loadClass(decrypt("")) : printableAreaClass;
        return (MediaPrintableArea) attributes.get(clazz);
    }

    public OrientationRequested getOrientation(PrintRequestAttributeSet attributes) {
        // Return null if attribute not found
        Class clazz = orientationClass == null ? orientationClass = loadClass(decrypt("")) : orientationClass;
        return (OrientationRequested) attributes.get(clazz);
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, so the cast gives back the NoClassDefFoundError type
            // for throw while the cause keeps the original lookup failure.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 43 : i % 5 == 1 ? 44 : i % 5 == 2 ? 67 : i % 5 == 3 ? 35 : 117));
        return new String(chars);
    }
}
