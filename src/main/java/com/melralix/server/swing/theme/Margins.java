/*
 * Immutable value holding left, top, right and bottom pixel insets, created through of or uniform,
 * with ZERO as a shared empty instance. Themes return these from getMargins, and equals and
 * hashCode compare all four fields.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;

public final class Margins {
    private final int left;

    private final int top;

    private final int right;

    private final int bottom;

    public static final Margins ZERO = uniform(0);

    private Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Margins of(int left, int top, int right, int bottom) {
        return new Margins(left, top, right, bottom);
    }

    public static Margins uniform(int all) {
        return of(all, all, all, all);
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }

    /**
     * Writes into indexes 0 to 3 in left, top, right, bottom order; a shorter array gets its
     * leading elements written before ArrayIndexOutOfBoundsException is thrown.
     */
    public void writeTo(int[] dst) {
        dst[0] = this.left;
        dst[1] = this.top;
        dst[2] = this.right;
        dst[3] = this.bottom;
    }

    /**
     * Equal only to another Margins with all four values the same; hashCode mixes the same four
     * fields, so equal margins hash alike.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Margins))
            return false;
        return matches((Margins) o);
    }

    private boolean matches(Margins that) {
        return (this.left == that.left && this.top == that.top && this.right == that.right && this.bottom == that.bottom);
    }

    /**
     * Example: uniform(3) gives 83*31+3 = 2576, then 79859, then 2475632, and finally 76744595.
     */
    public int hashCode() {
        int hash = 83;
        hash = hash * 31 + this.left;
        hash = hash * 31 + this.top;
        hash = hash * 31 + this.right;
        hash = hash * 31 + this.bottom;
        return hash;
    }

    /**
     * Builds text from four label strings, each followed by one value, in left, top, right, bottom
     * order.
     */
    public String toString() {
        int toggle = ThemeBase.toggle;
        StringBuffer sb = new StringBuffer(32);
        sb.append(decode(""));
        sb.append(this.left);
        sb.append(decode(""));
        sb.append(this.top);
        sb.append(decode(""));
        sb.append(this.right);
        sb.append(decode(""));
        sb.append(this.bottom);
        sb.append("");
        String result = sb.toString();
        if (toggle != 0)
            MozillaBrowserCanvas.debugMode++;
        return result;
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 52, 37, 21, 73, 17 };
}
