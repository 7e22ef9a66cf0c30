/*
 * Holds four non-negative page margins in the units java.awt.print Paper uses and converts between
 * them and an imageable rectangle. fromPaper and fromPageFormat turn each margin into the gap
 * between the page edge and that rectangle, and applyTo does the reverse on a Paper. The pixel
 * getters round each margin to the nearest int.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class Margins {
    private final double top;
    private final double bottom;
    private final double left;
    private final double right;
    public static boolean enabled;

    public Margins(double top, double bottom, double left, double right) {
        Checks.checkNonNegative(top, decrypt(""));
        Checks.checkNonNegative(bottom, decrypt(""));
        Checks.checkNonNegative(left, decrypt(""));
        Checks.checkNonNegative(right, decrypt(""));
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    /**
     * Uniform margins: Margins(36) puts 36 on all four sides.
     */
    public Margins(double all) {
        this(all, all, all, all);
    }

    public double getTop() {
        return this.top;
    }

    public double getBottom() {
        return this.bottom;
    }

    public double getLeft() {
        return this.left;
    }

    public double getRight() {
        return this.right;
    }

    public int getTopPixels() {
        return this.toPixels(this.getTop());
    }

    public int getBottomPixels() {
        return this.toPixels(this.getBottom());
    }

    public int getLeftPixels() {
        return this.toPixels(this.getLeft());
    }

    public int getRightPixels() {
        return this.toPixels(this.getRight());
    }

    /**
     * Rotates the sides: Margins(10, 20, 30, 40) as top, bottom, left, right becomes top 40,
     * bottom 30, left 10, right 20.
     */
    public Margins mirrored() {
        return new Margins(this.getRight(), this.getLeft(), this.getTop(), this.getBottom());
    }

    private int toPixels(double value) {
        // Rounds half up through float, so 12.5 gives 13 and 12.4 gives 12.
        return Math.round((float) value);
    }

    public void applyTo(Paper paper) {
        double width = paper.getWidth();
        double height = paper.getHeight();
        // The rectangle is what remains inside the margins: on a 612 by 792 paper with 36 on every
        // side it is 540 wide and 720 high, starting at 36, 36.
        paper.setImageableArea(this.getLeft(), this.getTop(), width - (this.getLeft() + this.getRight()), height - (this.getTop() + this.getBottom()));
    }

    public static Margins fromPaper(Paper paper) {
        return fromDimensions(paper.getWidth(), paper.getHeight(), paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), paper.getImageableHeight());
    }

    public static Margins fromPageFormat(PageFormat format) {
        return fromDimensions(format.getWidth(), format.getHeight(), format.getImageableX(), format.getImageableY(), format.getImageableWidth(), format.getImageableHeight());
    }

    /**
     * Right and bottom margins are what is left beyond the content: paper 612 by 792 with content
     * at 72, 36 sized 468 by 720 gives right 72 and bottom 36, which then meet the constructor's
     * non-negative checks.
     */
    private static Margins fromDimensions(double paperWidth, double paperHeight, double leftMargin, double topMargin, double contentWidth, double contentHeight) {
        double left = leftMargin;
        double top = topMargin;
        double right = paperWidth - (contentWidth + left);
        return new Margins(top, paperHeight - (contentHeight + top), left, right);
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 52 : i % 5 == 1 ? 105 : i % 5 == 2 ? 58 : i % 5 == 3 ? 56 : 63));
        return new String(chars);
    }
}
