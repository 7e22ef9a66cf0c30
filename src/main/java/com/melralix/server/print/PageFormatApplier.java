/*
 * Copies print request attributes onto a PageFormat: a named media size sets the paper size, a
 * printable area sets the imageable area, and a requested orientation sets the orientation. Each
 * one is optional, and the format keeps its current value when the attribute is absent. Inch
 * values from javax.print become points at 72 per inch, the unit java.awt.print uses.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

class PageFormatApplier {
    private final AttributeReader reader;

    public PageFormatApplier(AttributeReader reader) {
        this.reader = reader;
    }

    public void apply(PageFormat format, PrintRequestAttributeSet attributes) {
        // PageFormat.getPaper returns a copy, so the edits below reach the format only through the
        // setPaper call after them.
        Paper paper = format.getPaper();

        MediaSizeName mediaName = reader.getMediaSizeName(attributes);
        if (mediaName != null) {
            // Size is applied before the printable area so that an area from the attributes
            // replaces whatever imageable area setSize leaves on the paper.
            applySize(paper,mediaName);
        }

        MediaPrintableArea printable = reader.getPrintableArea(attributes);
        if (printable != null) {
            applyArea(paper, printable);
        }

        format.setPaper(paper);

        OrientationRequested orientation = reader.getOrientation(attributes);
        if (orientation != null) {
            int code = toOrientationCode(orientation);
            format.setOrientation(code);
        }
    }

    private void applySize(Paper paper, MediaSizeName name) {
        // ISO A4, 210 by 297 mm, comes out as about 8.27 by 11.69 inches, so the paper becomes
        // about 595.3 by 841.9 points.
        MediaSize size = MediaSize.getMediaSizeForName(name);
        double width = size.getX(MediaSize.INCH);
        double height = size.getY(MediaSize.INCH);
        paper.setSize(toPoints(width), toPoints(height));
    }

    private void applyArea(Paper paper, MediaPrintableArea area) {
        double leftInch = area.getX(MediaPrintableArea.INCH);
        double topInch = area.getY(MediaPrintableArea.INCH);
        double widthInch = area.getWidth(MediaPrintableArea.INCH);
        double heightInch = area.getHeight(MediaPrintableArea.INCH);
        // A half-inch left edge becomes x = 36 points; width and height convert the same way.
        paper.setImageableArea(toPoints(leftInch), toPoints(topInch), toPoints(widthInch), toPoints(heightInch));
    }

    /**
     * Maps the three supported orientations to PageFormat constants; any other value, such as
     * REVERSE_PORTRAIT, throws IllegalArgumentException naming the value.
     */
    int toOrientationCode(OrientationRequested orientation) {
        Checks.checkNotNull(orientation, decrypt(""));
        if (OrientationRequested.PORTRAIT.equals(orientation)) {
            return PageFormat.PORTRAIT;
        } else if (OrientationRequested.LANDSCAPE.equals(orientation)) {
            return PageFormat.LANDSCAPE;
        } else if (OrientationRequested.REVERSE_LANDSCAPE.equals(orientation)) {
            return PageFormat.REVERSE_LANDSCAPE;
        } else {
            throw new IllegalArgumentException(decrypt("")+orientation+decrypt(""));
        }
    }

    private double toPoints(double inch) {
        return inch * 72;
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 41 : i % 5 == 1 ? 32 : i % 5 == 2 ? 122 : i % 5 == 3 ? 106 : 10));
        return new String(chars);
    }
}
