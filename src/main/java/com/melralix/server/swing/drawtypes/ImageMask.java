package com.melralix.server.swing.drawtypes;

/**
 * The part of an image that is drawn: its left, top, right and bottom edges.
 */
public class ImageMask {

    private final int left;

    private final int top;

    private final int right;

    private final int bottom;

    /**
     * The edges are stored as given. There is no check that left is at most right or top at most
     * bottom.
     */
    public ImageMask(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
