package com.melralix.server.draw.geometry;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A rectangular area anchored at an origin point and a specified size.
 *
 */
public final class Rect {

    private final Point2 origin;
    private final Size size;

    /**
     * Constructs an instance using position specified arguments.
     *
     * @param topLeft the top left point of this rectangle
     * @param sizeArg the size of this rectangle
     */
    public Rect(Point2 topLeft, Size sizeArg) {
        Preconditions.requireNonNull(topLeft, decrypt(""));
        Preconditions.requireNonNull(sizeArg, decrypt(""));
        this.origin = topLeft;
        this.size = sizeArg;
    }

    /**
     * Accesses the origin of this rectangle.
     *
     * @return the origin of this rectangle
     */
    public Point2 getOrigin() {
        return origin;
    }

    /**
     * Accesses the size of this rectangle.
     *
     * @return the size of this rectangle
     */
    public Size getSize() {
        return size;
    }

    /**
     * Retrieves the specified corner of this rectangle. Corner "0" refers
     * to the origin point with subsequent corners moving clockwise.
     *
     * @param corner the index of the requested corner
     * @return the requested corner point
     */
    public Point2 getCorner(int corner) {
        switch (corner) {
            case 0:
                return origin;
            case 1:
                return new Point2(origin.getCoordX() + size.getWidth(), origin.getCoordY());
            case 2:
                return new Point2(origin.getCoordX() + size.getWidth(), origin.getCoordY() + size.getHeight());
            case 3:
                return new Point2(origin.getCoordX(), origin.getCoordY() + size.getHeight());
        }
        throw new IllegalArgumentException(decrypt("") + corner + decrypt(""));
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Rect) && fieldsEqual((Rect) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Rect rhs) {
        return new EqualsBuilder()
                .append(this.origin, rhs.origin)
                .append(this.size, rhs.size)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the values of all fields
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(origin).append(size).toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        int localCount = Point2.counter;
        String result = new ObjectStringBuilder(this)
                .appendField(origin.getCoordX(), "")
                .appendField(origin.getCoordY(), "")
                .appendField(size.getWidth(), "")
                .appendField(size.getHeight(), "")
                .finish();
        if (MozillaBrowserCanvas.debugMode != 0) {
            localCount++;
            Point2.counter = localCount;
        }
        return result;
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
                0x46, 0x2F, 0x58, 0x44, 0x79
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
