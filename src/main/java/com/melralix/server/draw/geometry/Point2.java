package com.melralix.server.draw.geometry;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A general purpose immutable 2 dimensional point consisting of x and y coordinates.
 *
 */
public final class Point2 {

    private final double coordX;
    private final double coordY;

    /**
     * Shared counter read and updated by other geometry classes.
     */
    public static int counter;

    /**
     * Creates a point with the specified values.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public Point2(double x, double y) {
        this.coordX = x;
        this.coordY = y;
    }

    /**
     * Retrieves the x coordinate.
     *
     * @return the x coordinate
     */
    public double getCoordX() {
        return coordX;
    }

    /**
     * Retrieves the y coordinate.
     *
     * @return the y coordinate
     */
    public double getCoordY() {
        return coordY;
    }

    /**
     * Translates by the specified offset.
     *
     * @param offset the amount to translate this point by
     * @return the translated point
     */
    public Point2 applyOffset(Offset offset) {
        return offset.translate(this);
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Point2) && fieldsEqual((Point2) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Point2 rhs) {
        return new EqualsBuilder()
                .append(this.coordX, rhs.coordX)
                .append(this.coordY, rhs.coordY)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the values of all fields
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(coordX).append(coordY).toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        return new ObjectStringBuilder(this)
                .append(coordX)
                .append(coordY)
                .finish();
    }

}
