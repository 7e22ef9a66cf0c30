/*
 * Immutable four-part score for how an argument list fits a parameter list: counts of exact-rank
 * steps, widenings, boxings and failures. Factories build single-step costs, plus and sum add them
 * componentwise, and compareTo ranks them so the lower value is the better fit; equals and
 * hashCode follow that ranking rather than the raw fields.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.applet2.AppletThreadFactory;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

class ConversionCost implements Comparable {

    /**
     * Holds the value passed to of, which TypeMatcher fills with inheritance distance, so larger
     * means a looser match.
     */
    private final int exactCount;
    private final int widenCount;
    private final int boxCount;
    /**
     * Any nonzero value marks the whole cost as a failure.
     */
    private final int failCount;

    private ConversionCost(int exactCount, int widenCount, int boxCount, int failCount) {
        this.exactCount = exactCount;
        this.widenCount = widenCount;
        this.boxCount = boxCount;
        this.failCount = failCount;
    }

    public boolean isFailure() {
        return failCount != 0;
    }

    /**
     * Componentwise sum into a new object; neither operand changes.
     */
    public ConversionCost plus(ConversionCost other) {
        int guard = AppletThreadFactory.flowFlag;
        ConversionCost result = new ConversionCost(
            exactCount + other.exactCount,
            widenCount + other.widenCount,
            boxCount + other.boxCount,
            failCount + other.failCount
        );
        if (MozillaBrowserCanvas.debugMode != 0) {
            guard++;
            AppletThreadFactory.flowFlag = guard;
        }
        return result;
    }

    /**
     * An empty array yields all zeros, equal to zero(), the score a no-argument call gets against
     * a no-parameter candidate.
     */
    public static ConversionCost sum(ConversionCost[] summands) {
        int guard = AppletThreadFactory.flowFlag;
        int aExactCount = 0;
        int aWidenCount = 0;
        int aBoxCount = 0;
        int aFailCount = 0;

        for(int i = 0; i < summands.length; i++) {
            aExactCount += (summands[i].exactCount);
            aWidenCount += (summands[i].widenCount);
            aBoxCount  += (summands[i].boxCount);
            aFailCount += (summands[i].failCount);
            if (guard != 0) {
                MozillaBrowserCanvas.debugMode++;
                break;
            }
        }

        return new ConversionCost(aExactCount, aWidenCount, aBoxCount, aFailCount);
    }

    public int compareTo(Object o) {
        return compareWith((ConversionCost) o);
    }

    private int compareWith(ConversionCost other) {
        // All failures tie with each other and rank after every success, so their counts never
        // affect the order.
        if (this.isFailure() && other.isFailure()) {
            return 0;
        }

        if (this.isFailure()) {
            return 1;
        }

        if (other.isFailure()) {
            return -1;
        }

        // Boxing outweighs widening, which outweighs exact count. Example: (exact 3, widen 0, box
        // 0) against (exact 0, widen 1, box 0) gives boxDiff 0, then widenDiff -1, so the first
        // ranks ahead despite its larger exact count.
        int boxDiff = this.boxCount - other.boxCount;

        if(boxDiff != 0) {
            return boxDiff;
        }

        int widenDiff = this.widenCount - other.widenCount;

        if(widenDiff != 0) {
            return widenDiff;
        }

        return this.exactCount - other.exactCount;
    }


    /**
     * Equality means equal rank: any two failures are equal, and two successes only when box,
     * widen and exact counts all agree.
     */
    public boolean equals(Object o) {
        if(this.getClass() == o.getClass()) {
            return compareTo(o) == 0;
        } else {
            return false;
        }
    }


    /**
     * Matches equals: failures hash only the flag, so failures with different counts still share a
     * hash code.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        builder.append(this.isFailure());

        if (this.isFailure()) {
            return builder.toHashCode();
        } else {
            builder.append(this.boxCount).append(this.widenCount).append(this.exactCount);
            return builder.toHashCode();
        }

    }

    public String toString() {
        return new ObjectStringBuilder(this)
            .appendField(exactCount, decode(""))
            .appendField(widenCount, decode(""))
            .appendField(boxCount, decode(""))
            .appendField(failCount, decode(""))
            .finish();
    }

    /**
     * zero and one differ only in exactCount; TypeMatcher uses one for conversions between two
     * members of its boxedTypes set.
     */
    public static ConversionCost zero() {
        return of(0);
    }

    public static ConversionCost one() {
        return of(1);
    }

    /**
     * Only exactCount receives value; the other three counts stay zero.
     */
    public static ConversionCost of(int value) {
        return new ConversionCost(value, 0, 0, 0);
    }

    public static ConversionCost unitWidening() {
        return new ConversionCost(0, 1, 0, 0);
    }

    public static ConversionCost unitBoxing() {
        return new ConversionCost(0, 0, 1, 0);
    }

    /**
     * A single failure is enough: isFailure is true and the cost ranks after every success.
     */
    public static ConversionCost failure() {
        return new ConversionCost(0, 0, 0, 1);
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
