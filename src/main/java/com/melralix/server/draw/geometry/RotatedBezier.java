package com.melralix.server.draw.geometry;

import com.melralix.server.support.BitMath;

/**
 * A curve outline, described by a rectangle and a corner orientation quad, utilizing Bezier curve
 * definitions for the edges. This instance delegates to a standard Bezier instance with a
 * remapped corner index, swapping the leading and trailing points.
 *
 */
public class RotatedBezier implements CurveOutline {

    private final Bezier delegate;

    /**
     * Constructs an instance with the specified outline rectangle and corner orientation quad.
     *
     * @param rectArg the outline rectangle defining this curve
     * @param quadArg the corner orientations used to determine control points
     */
    public RotatedBezier(Rect rectArg, Quad quadArg) {
        this.delegate = new Bezier(rectArg, quadArg);
    }

    @Override
    public Point2 anchorPoint(int corner) {
        return delegate.trailingAnchor(reverseIndex(corner));
    }

    @Override
    public Point2 leadingControl(int corner) {
        return delegate.trailingControl(reverseIndex(corner));
    }

    @Override
    public Point2 trailingAnchor(int corner) {
        return delegate.anchorPoint(reverseIndex(corner));
    }

    @Override
    public Point2 trailingControl(int corner) {
        return delegate.leadingControl(reverseIndex(corner));
    }

    /**
     * Computes the reversed corner index from the negated index.
     *
     * @param index the index of the corner to reverse
     * @return the reversed corner index
     */
    private int reverseIndex(int index) {
        return BitMath.lowBits(-index);
    }

}
