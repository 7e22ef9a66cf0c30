package com.melralix.server.draw.geometry;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * An abstraction for an indexed set of four corner handling directions.
 *
 */
public final class Quad {

    private final Size firstCorner;
    private final Size secondCorner;
    private final Size thirdCorner;
    private final Size fourthCorner;

    /**
     * Constructs an instance with position specified arguments.
     *
     * @param firstArg the size applied to first corner
     * @param secondArg the size applied to second corner
     * @param thirdArg the size applied to third corner
     * @param fourthArg the size applied to fourth corner
     */
    public Quad(Size firstArg, Size secondArg, Size thirdArg, Size fourthArg) {
        int localCount = Point2.counter;
        Preconditions.requireNonNull(firstArg, decrypt(""));
        Preconditions.requireNonNull(secondArg, decrypt(""));
        Preconditions.requireNonNull(thirdArg, decrypt(""));
        Preconditions.requireNonNull(fourthArg, decrypt(""));
        this.firstCorner = firstArg;
        this.secondCorner = secondArg;
        this.thirdCorner = thirdArg;
        this.fourthCorner = fourthArg;
        if (localCount != 0) {
            int temp = MozillaBrowserCanvas.debugMode;
            temp += 1;
            MozillaBrowserCanvas.debugMode = temp;
        }
    }

    /**
     * Retrieves the handle direction associated with the specified corner.
     *
     * @param index the index of the requested corner
     * @return the handle direction for corner index
     */
    public Size getCorner(int index) {
        switch (index) {
            case 0:
                return firstCorner;
            case 1:
                return secondCorner;
            case 2:
                return thirdCorner;
            case 3:
                return fourthCorner;
        }
        throw new IllegalArgumentException(decrypt("") + index);
    }

    /**
     * Retrieves the handle direction associated with the first corner for this quad.
     *
     * @return the handle direction associated with the first corner
     */
    public Size getFirstCorner() {
        return firstCorner;
    }

    /**
     * Retrieves the handle direction associated with the second corner for this quad.
     *
     * @return the handle direction associated with the second corner
     */
    public Size getSecondCorner() {
        return secondCorner;
    }

    /**
     * Retrieves the handle direction associated with the third corner for this quad.
     *
     * @return the handle direction associated with the third corner
     */
    public Size getThirdCorner() {
        return thirdCorner;
    }

    /**
     * Retrieves the handle direction associated with the fourth corner for this quad.
     *
     * @return the handle direction associated with the fourth corner
     */
    public Size getFourthCorner() {
        return fourthCorner;
    }

    /**
     * Compares the specified object for equality with this object.
     *
     * @param obj object to compare with
     * @return whether the object is equal to this object
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Quad) && fieldsEqual((Quad) obj);
    }

    /**
     * Compares the field values of this object to that of another object.
     *
     * @param rhs the instance to compare for equality
     * @return whether this object has the same value for all fields as the other operand
     */
    private boolean fieldsEqual(Quad rhs) {
        return new EqualsBuilder()
                .append(this.firstCorner, rhs.firstCorner)
                .append(this.secondCorner, rhs.secondCorner)
                .append(this.thirdCorner, rhs.thirdCorner)
                .append(this.fourthCorner, rhs.fourthCorner)
                .isEqual();
    }

    /**
     * Returns a hash value for this object.
     *
     * @return hash value computed from the values of all fields
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(firstCorner)
                .append(secondCorner)
                .append(thirdCorner)
                .append(fourthCorner)
                .toHashCode();
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation containing values for all fields
     */
    @Override
    public String toString() {
        return new ObjectStringBuilder(this)
                .appendField(firstCorner, decrypt(""))
                .appendField(secondCorner, decrypt(""))
                .appendField(thirdCorner, decrypt(""))
                .appendField(fourthCorner, decrypt(""))
                .finish();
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
                0x1E, 0x0C, 0x7F, 0x60, 0x4A
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
