package com.melralix.server.draw.geometry;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A general purpose x/y scale description.
 *
 */
public final class Scale {

    private final double scaleX;
    private final double scaleY;

    /**
     * Constructs a scale with specified X, Y factors.
     *
     * @param x the multiplicative factor for this X aspect
     * @param y the multiplicative factor for this Y aspect
     */
    public Scale(double x, double y) {
        scaleX = x;
        scaleY = y;
    }

    /**
     * Constructs a scale with equal values for both X, Y.
     *
     * @param value the value
     */
    public Scale(double value) {
        this(value, value);
    }

    /**
     * Retrieves the multiplicative factor for the X scale.
     *
     * @return this instance's X scale
     */
    public double getScaleX() {
        return scaleX;
    }

    /**
     * Retrieves the multiplicative factor for the Y scale.
     *
     * @return this instance's Y scale
     */
    public double getScaleY() {
        return scaleY;
    }

    /**
     * Scales the specified offset according to this object.
     *
     * @param offset the offset which may be scaled
     * @return a scaled offset
     */
    public Offset applyTo(Offset offset) {
        return new Offset(offset.getDx() * scaleX, offset.getDy() * scaleY);
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Scale) && fieldsEqual((Scale) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Scale rhs) {
        return new EqualsBuilder()
                .append(this.scaleX, rhs.scaleX)
                .append(this.scaleY, rhs.scaleY)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the values of all fields
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(scaleX).append(scaleY).toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        return new ObjectStringBuilder(this)
                .append(scaleX)
                .append(scaleY)
                .finish();
    }

}
