package com.melralix.server.draw.geometry;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A general purpose width / height pairing.
 *
 */
public final class Size {

    private final double width;
    private final double height;

    /**
     * Creates a size instance with the specified values.
     *
     * @param w the width measurement
     * @param h the height measurement
     */
    public Size(double w, double h) {
        this.width = w;
        this.height = h;
    }

    /**
     * Retrieves the width value for this instance.
     *
     * @return the width value for this instance
     */
    public double getWidth() {
        return width;
    }

    /**
     * Retrieves the height value for this instance.
     *
     * @return the height value for this instance
     */
    public double getHeight() {
        return height;
    }

    /**
     * Obtains an offset based on this size scaled by the specified factor.
     *
     * @param factor the scale at which to express this size
     * @return an offset with x,y components according to the specified factor
     */
    public Offset scaledBy(Scale factor) {
        return new Offset(this.width, this.height).scaledBy(factor);
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Size) && fieldsEqual((Size) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Size rhs) {
        return new EqualsBuilder()
                .append(this.width, rhs.width)
                .append(this.height, rhs.height)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the values of all fields
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(width).append(height).toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        return new ObjectStringBuilder(this)
                .append(width)
                .append(height)
                .finish();
    }

}
