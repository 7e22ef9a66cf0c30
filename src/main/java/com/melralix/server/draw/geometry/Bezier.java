package com.melralix.server.draw.geometry;

import com.melralix.server.support.BitMath;

/**
 * A curve outline, described by a rectangle and a corner orientation quad, utilizing Bezier curves
 * define the edges.
 *
 */
public class Bezier implements CurveOutline {

    /**
     * A scale sufficient for defining a quarter circle using a Bezier curve.
     */
    static final double KAPPA = 0.5519149706466576d;

    /**
     * A scale complementing KAPPA for use in defining quarter circles.
     */
    private static final double COMPLEMENT_KAPPA = 0.4480850293533424d;

    private final Rect rect;
    private final Quad quad;

    /**
     * Constructs an instance with the specified outline rectangle and corner orientation quad.
     *
     * @param rectArg the outline rectangle defining this curve
     * @param quadArg the corner orientations used to determine control points
     */
    public Bezier(Rect rectArg, Quad quadArg) {
        this.rect = rectArg;
        this.quad = quadArg;
    }

    @Override
    public Point2 anchorPoint(int corner) {
        return rect.getCorner(corner).applyOffset(cornerOffset(corner));
    }

    @Override
    public Point2 leadingControl(int corner) {
        return rect.getCorner(corner).applyOffset(
                cornerOffset(corner).scaledBy(new Scale(COMPLEMENT_KAPPA)));
    }

    @Override
    public Point2 trailingAnchor(int corner) {
        return rect.getCorner(corner).applyOffset(alternateOffset(corner));
    }

    @Override
    public Point2 trailingControl(int corner) {
        return rect.getCorner(corner).applyOffset(
                alternateOffset(corner).scaledBy(new Scale(COMPLEMENT_KAPPA)));
    }

    /**
     * Generates offset at the specified corner.
     *
     * @param corner the corner at which to generate the offset
     * @return the corner offset
     */
    private Offset cornerOffset(int corner) {
        return quad.getCorner(corner).scaledBy(cornerDirection(corner));
    }

    /**
     * Generates the alternate offset, considered forward direction, at a specified corner.
     *
     * @param corner the corner at which to generate the forward offset
     * @return the corner offset
     */
    private Offset alternateOffset(int corner) {
        return quad.getCorner(corner).scaledBy(alternateDirection(corner));
    }

    /**
     * Generates the scale factor corresponding to the specified corner.
     *
     * @param corner the corner for which to generate the scale
     * @return the scale selected by the corner position
     */
    private Scale cornerDirection(int corner) {
        return new Scale(directionX(corner), directionY(corner));
    }

    /**
     * Based on the specified corner, generates the scale representing the alternate directionality.
     *
     * @param corner the corner indicating direction
     * @return a scale representing the direction at the alternate corner
     */
    private Scale alternateDirection(int corner) {
        return new Scale(alternateX(corner), alternateY(corner));
    }

    /**
     * Generates the unit component corresponding to the specified index.
     *
     * @param index the index of the corner
     * @return the direction relative to an unscaled unit of measurement
     */
    private double unitComponent(int index) {
        switch (index) {
            case 0:
                return 0d;
            case 1:
                return -1d;
            case 2:
                return 0d;
            case 3:
                return 1d;
        }
        throw new IllegalArgumentException(decrypt("") + index + decrypt(""));
    }

    /**
     * Retrieves the "x" scale component for the specified index. The "x" scale determines the
     * horizontal scaling applied to points on a rectangle for rendering a curve to which this
     * object applies.
     *
     * @param index an arbitrary integral value representing a rectangle corner
     * @return the horizontal component for this scale
     */
    private double directionX(int index) {
        return unitComponent(BitMath.lowBits(index));
    }

    /**
     * Retrieves the "y" scale component for the specified index. The "y" scale determines the
     * vertical scaling applied to points on a rectangle for rendering a curve to which this
     * object applies.
     *
     * @param index an arbitrary integral value representing a rectangle corner
     * @return the vertical component for this scale
     */
    private double directionY(int index) {
        return unitComponent(BitMath.lowBits(index + 3));
    }

    /**
     * Computes the "x" scale for the alternate direction.
     *
     * @param index an arbitrary integral value representing a rectangle corner
     * @return the horizontal component for this scale
     * @see #directionX(int)
     */
    private double alternateX(int index) {
        return unitComponent(BitMath.lowBits(index + 3));
    }

    /**
     * Computes the "y" scale for the alternate direction.
     *
     * @param index an arbitrary integral value representing a rectangle corner
     * @return the vertical component for this scale
     * @see #directionY(int)
     */
    private double alternateY(int index) {
        return unitComponent(BitMath.lowBits(index + 2));
    }

    /**
     * Decrypts an input string by ^ing a magic bitmask with each successive char.
     *
     * @param input string to decrypt
     * @return decrypted String
     */
    private static String decrypt(String input) {
        char[] output = input.toCharArray();
        int[] masks = {
                0x3B, 0x15, 0x7F, 0x0F, 0x30
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
