/*
 * Immutable page margins in points, with helpers to convert to and from the imageable area of a
 * Paper or PageFormat. Margins are derived as the gaps between the page edges and the imageable
 * rectangle. applyTo does the reverse and sets the rectangle from the paper size. Each value
 * passes through a non-negative precondition when constructed.
 */
package com.melralix.server.print;

import com.melralix.server.support.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class Margins {

    private final double top;

    private final double bottom;

    private final double left;

    private final double right;

    public static int hitCount;

    /**
     * The argument order is top, bottom, left, right, which differs from PageBounds.toArray's
     * order of left, top, right, bottom.
     */
    public Margins(double top, double bottom, double left, double right) {
        Preconditions.requireNonNegative(top,
                decode(""));
        Preconditions.requireNonNegative(bottom,
                decode(""));
        Preconditions.requireNonNegative(left,
                decode(""));
        Preconditions.requireNonNegative(right,
                decode(""));

        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public Margins(double margin) {
        this(margin, margin, margin, margin);
    }

    public double getTop() {
        return top;
    }

    public double getBottom() {
        return bottom;
    }

    public double getLeft() {
        return left;
    }

    public double getRight() {
        return right;
    }

    public int getRoundedTop() {
        return roundToInt(getTop());
    }

    public int getRoundedBottom() {
        return roundToInt(getBottom());
    }

    public int getRoundedLeft() {
        return roundToInt(getLeft());
    }

    public int getRoundedRight() {
        return roundToInt(getRight());
    }

    /**
     * Moves right to top, left to bottom, top to left and bottom to right; e.g. top 10, bottom 20,
     * left 30, right 40 becomes 40, 30, 10, 20.
     */
    public Margins swapSides() {
        return new Margins(getRight(), getLeft(), getTop(), getBottom());
    }

    /**
     * Rounds through float, so halves go up: 2.5 gives 3 and -2.5 gives -2. Very large doubles
     * lose precision in the float cast.
     */
    private int roundToInt(double dimension) {
        return Math.round((float)dimension);
    }

    public void applyTo(Paper paper) {
        final double pageFormatWidth = paper.getWidth();
        final double pageFormatHeight = paper.getHeight();

        // E.g. 612-point paper with a 36-point left and a 54-point right margin leaves 522 points
        // of imageable width.
        final double newImageableWidth = pageFormatWidth - (getLeft() + getRight());
        final double newImageableHeight = pageFormatHeight - (getTop() + getBottom());

        paper.setImageableArea(getLeft(), getTop(), newImageableWidth, newImageableHeight);
    }

    public static Margins fromPaper(Paper paper) {
        return fromImageableArea(
                paper.getWidth(), paper.getHeight(),
                paper.getImageableX(), paper.getImageableY(),
                paper.getImageableWidth(), paper.getImageableHeight()
        );
    }

    /**
     * PageFormat values account for orientation, so for landscape these margins refer to the
     * rotated page, unlike fromPaper.
     */
    public static Margins fromPageFormat(PageFormat pageFormat) {
        return fromImageableArea(
                pageFormat.getWidth(), pageFormat.getHeight(),
                pageFormat.getImageableX(), pageFormat.getImageableY(),
                pageFormat.getImageableWidth(), pageFormat.getImageableHeight()
        );
    }

    private static Margins fromImageableArea(double pageWidth, double pageHeight,
            double imageableX, double imageableY, double imageableWidth, double imageableHeight) {
        final double top = imageableY;
        final double left = imageableX;
        // E.g. page width 612, imageable x 72 and imageable width 450 give a right margin of 612 -
        // 522 = 90.
        final double right = pageWidth - (imageableWidth + left);
        final double bottom = pageHeight - (imageableHeight + top);

        return new Margins(top, bottom, left, right);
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

    private static final int[] KEYS = { 24, 127, 55, 70, 118 };

}
