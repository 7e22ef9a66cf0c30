/*
 * Margins is an immutable value holding four int insets in the order top, left, bottom, right.
 * Instances come only from the static factories, because the constructor is private. equals and
 * hashCode compare all four fields, so two separately built instances with the same numbers behave
 * as the same key. copyTo writes the four values into a caller-supplied array in that same order.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;

public final class Margins {

    private final int top;
    private final int left;
    private final int bottom;
    private final int right;

    /**
     * Shared all-zero instance. It is built through uniform, so it equals any other Margins whose
     * four sides are zero.
     */
    public static final Margins EMPTY = uniform(0);

    private Margins(int top, int left,
                          int bottom, int right) {

        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public static Margins of(int top, int left,
                                           int bottom, int right){

        return new Margins(top, left, bottom, right);
    }

    public static Margins uniform(int measurement){
        return of(measurement, measurement, measurement, measurement);
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    /**
     * The array must have at least four slots, or this throws ArrayIndexOutOfBoundsException. The
     * values land at index 0 through 3 as top, left, bottom, right, and anything past index 3 is
     * left untouched.
     */
    public void copyTo(int[] array) {
        array[0] = top;
        array[1] = left;
        array[2] = bottom;
        array[3] = right;
    }

    /**
     * Any non-Margins argument, including null, gives false, because instanceof is false for null.
     */
    public boolean equals(Object testObject){
        if(testObject instanceof Margins){
            return sameAs((Margins) testObject);
        }

        return false;
    }

    private boolean sameAs(Margins margins){
        return (top == margins.top)
                && (left == margins.left)
                && (bottom == margins.bottom)
                && (right == margins.right);
    }

    /**
     * Each field is folded in with a multiplier of 31, starting from 83, and int overflow simply
     * wraps. For example, uniform(0) hashes to 83 * 31^4 = 76652243, and uniform(3) adds 3 *
     * (29791 + 961 + 31 + 1), giving 76744595.
     */
    public int hashCode(){
        int base = 83;
        base = base * 31 + top;
        base = base * 31 + left;
        base = base * 31 + bottom;
        base = base * 31 + right;
        return base;
    }

    /**
     * The text lists the fields in the order top, left, bottom, right, with decoded separators
     * between them. When AbstractPainter.fallThrough is set, the call also flips
     * MozillaBrowserCanvas.fallThroughToggle, so calling toString changes shared state.
     */
    public String toString(){
        boolean fallThrough = AbstractPainter.fallThrough;
        StringBuffer sb = new StringBuffer(32);
        sb.append(decode(""));
        sb.append(top);
        sb.append(decode(""));
        sb.append(left);
        sb.append(decode(""));
        sb.append(bottom);
        sb.append(decode(""));
        sb.append(right);
        sb.append("");
        String result = sb.toString();
        if(fallThrough){
            MozillaBrowserCanvas.fallThroughToggle = !MozillaBrowserCanvas.fallThroughToggle;
        }
        return result;
    }

    /**
     * Decodes a string literal that was scrambled with a repeating XOR key.
     */
    private static String decode(String in) {
        char [] data = in.toCharArray();

        for(int i = 0,
            length = data.length;
            i < length;
            i++){

            char c = data[i];
            int key;

            // The key is chosen by i % 5, so it repeats every five characters. Because XOR is its
            // own inverse, the output always has the input's length, and an empty input returns an
            // empty string.
            switch(i % 5){
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 12;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
