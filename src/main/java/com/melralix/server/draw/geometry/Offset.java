package com.melralix.server.draw.geometry;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A general purpose x/y displacement.
 *
 */
public final class Offset {

    private final double dx;
    private final double dy;

    /**
     * Creates an offset instance with the specified values.
     *
     * @param x the horizontal displacement
     * @param y the vertical displacement
     */
    public Offset(double x, double y) {
        this.dx = x;
        this.dy = y;
    }

    /**
     * Retrieves the horizontal displacement for this instance.
     *
     * @return the horizontal displacement for this instance.
     */
    public double getDx() {
        return dx;
    }

    /**
     * Retrieves the vertical displacement for this instance.
     *
     * @return the vertical displacement for this instance
     */
    public double getDy() {
        return dy;
    }

    /**
     * Scales this offset according to the specified factor.
     *
     * @param factor the factor defining the amount of scaling
     * @return a new, scaled instance
     */
    public Offset scaledBy(Scale factor) {
        return factor.applyTo(this);
    }

    /**
     * Adds the specified offset to this one.
     *
     * @param other the displacement to add
     * @return the sum of both displacements
     */
    public Offset add(Offset other) {
        return new Offset(dx + other.dx, dy + other.dy);
    }

    /**
     * Translates the specified point according to this instance.
     *
     * @param point the point to translate
     * @return a translated point
     */
    public Point2 translate(Point2 point) {
        return new Point2(point.getCoordX() + dx, point.getCoordY() + dy);
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Offset) && fieldsEqual((Offset) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Offset rhs) {
        return new EqualsBuilder()
                .append(this.dx, rhs.dx)
                .append(this.dy, rhs.dy)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the horizontal displacement
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(dx).append(dx).toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        return new ObjectStringBuilder(this)
                .append(dx)
                .append(dy)
                .finish();
    }

}
