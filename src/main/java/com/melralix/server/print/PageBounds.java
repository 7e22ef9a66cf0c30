/*
 * Immutable record of page width, height and margins, built from a PageFormat and flattened into a
 * six-value array. The margins must be non-null; width and height are not checked.
 */
package com.melralix.server.print;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Preconditions;

import java.awt.print.PageFormat;

class PageBounds {

    private final double width;

    private final double height;

    private final Margins margins;

    public PageBounds(double width, double height, Margins margins) {
        this.width = width;
        this.height = height;

        Preconditions.requireNonNull(margins,
                decode(""));

        this.margins = margins;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Margins getMargins() {
        return margins;
    }

    /**
     * Readers index this array by position: width, height, left, top, right, bottom. E.g. portrait
     * US Letter with one-inch margins gives {612, 792, 72, 72, 72, 72}.
     */
    public double[] toArray() {
        final int count = Margins.hitCount;

        final double[] result = {
                getWidth(),
                getHeight(),
                getMargins().getLeft(),
                getMargins().getTop(),
                getMargins().getRight(),
                getMargins().getBottom()
        };

        if (MozillaBrowserCanvas.debugMode != 0)
            Margins.hitCount = count + 1;

        return result;
    }

    /**
     * Uses the PageFormat's oriented size, so landscape swaps width and height, and the margins
     * come from the same oriented view.
     */
    public static PageBounds fromPageFormat(PageFormat pageFormat) {
        return new PageBounds(
                pageFormat.getWidth(),
                pageFormat.getHeight(),
                Margins.fromPageFormat(pageFormat)
        );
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

    private static final int[] KEYS = { 43, 44, 74, 34, 61 };

}
