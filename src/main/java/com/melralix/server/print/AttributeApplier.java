/*
 * Copies print request attributes onto a PageFormat: paper size from a named media size, imageable
 * area from a printable-area attribute, then orientation. Each attribute is fetched through
 * AttributeLookup, and an absent attribute leaves that part of the format unchanged. Sizes arrive
 * in inches and are converted to points before being set on a Paper copy, which is written back as
 * a whole.
 */
package com.melralix.server.print;

import com.melralix.server.support.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

class AttributeApplier {

    private final AttributeLookup attributeLookup;

    public AttributeApplier(AttributeLookup attributeLookup) {
        this.attributeLookup = attributeLookup;
    }

    public void applyAttributes(PageFormat pageFormat, PrintRequestAttributeSet attributes) {
        // getPaper returns a copy, so the edits below take effect only through the setPaper call.
        final Paper paper = pageFormat.getPaper();

        final MediaSizeName mediaSizeName = attributeLookup.getMediaSizeName(attributes);
        if (mediaSizeName != null)
            applyMediaSize(paper, mediaSizeName);

        // Applied after the size, so both changes land on the same Paper copy before it is written
        // back.
        final MediaPrintableArea printableArea = attributeLookup.getPrintableArea(attributes);
        if (printableArea != null)
            applyPrintableArea(paper, printableArea);

        // Orientation is set after the paper. The paper itself stays portrait, and PageFormat
        // rotates it when it reports width, height and imageable area.
        pageFormat.setPaper(paper);

        final OrientationRequested orientation = attributeLookup.getOrientation(attributes);
        if (orientation != null) {
            final int orientationValue = toOrientationValue(orientation);
            pageFormat.setOrientation(orientationValue);
        }
    }

    /**
     * E.g. ISO A4 is about 8.27 x 11.69 inches, which gives about 595 x 842 points.
     */
    private void applyMediaSize(Paper paper, MediaSizeName mediaSizeName) {
        final MediaSize mediaSize = MediaSize.getMediaSizeForName(mediaSizeName);

        final double widthInPoints = toPoints(mediaSize.getX(MediaSize.INCH));
        final double heightInPoints = toPoints(mediaSize.getY(MediaSize.INCH));

        paper.setSize(widthInPoints, heightInPoints);
    }

    private void applyPrintableArea(Paper paper, MediaPrintableArea printableArea) {
        final double xInPoints = toPoints(printableArea.getX(MediaPrintableArea.INCH));
        final double yInPoints = toPoints(printableArea.getY(MediaPrintableArea.INCH));
        final double widthInPoints = toPoints(printableArea.getWidth(MediaPrintableArea.INCH));
        final double heightInPoints = toPoints(printableArea.getHeight(MediaPrintableArea.INCH));

        paper.setImageableArea(xInPoints, yInPoints, widthInPoints, heightInPoints);
    }

    /**
     * Maps the three supported orientations to PageFormat constants. A null argument fails the
     * precondition, and any other value, such as reverse portrait, throws
     * IllegalArgumentException.
     */
    int toOrientationValue(OrientationRequested orientation) {
        Preconditions.requireNonNull(orientation,
                decode(""));

        if (OrientationRequested.PORTRAIT.equals(orientation))
            return PageFormat.PORTRAIT;
        else if (OrientationRequested.LANDSCAPE.equals(orientation))
            return PageFormat.LANDSCAPE;
        else if (OrientationRequested.REVERSE_LANDSCAPE.equals(orientation))
            return PageFormat.REVERSE_LANDSCAPE;
        else
            throw new IllegalArgumentException(
                    decode("")
                    + orientation
                    + decode("")
            );
    }

    // 72 points per inch
    private double toPoints(double inches) {
        // E.g. 8.5 inches times 72 gives 612 points.
        return inches * 72.0;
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

    private static final int[] KEYS = { 54, 29, 23, 57, 59 };

}
