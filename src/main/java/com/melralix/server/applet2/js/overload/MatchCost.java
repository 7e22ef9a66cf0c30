/*
 * Value object that scores how well a set of arguments fits one candidate member, as four
 * counters: exactCount, widenCount, upcastCount and unmatchedCount. Per-argument costs come from
 * the static factories and are combined with plus or sum. compareTo then orders candidates,
 * placing any cost with an unmatched position after every valid one. equals and hashCode follow
 * that same ordering rather than comparing fields directly.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

class MatchCost implements Comparable {
	
	private final int exactCount;
	private final int widenCount;
	private final int upcastCount;
	private final int unmatchedCount;
	
	private MatchCost(int exactCount, int widenCount, int upcastCount, int unmatchedCount) {
		this.exactCount = exactCount;
		this.widenCount = widenCount;
		this.upcastCount = upcastCount;
		this.unmatchedCount = unmatchedCount;
	}
	
	/**
	 * A single unmatched position makes the whole cost invalid, whatever the other counters hold.
	 */
	public boolean isInvalid() {
		return unmatchedCount != 0;
	}
	
	public MatchCost plus(MatchCost other) {
		MatchCost result = new MatchCost(
			this.exactCount   + other.exactCount,
			this.widenCount   + other.widenCount,
			this.upcastCount  + other.upcastCount,
			this.unmatchedCount + other.unmatchedCount);
        if (Preconditions.flag != 0) {
            int n = Preconditions.flag + 1;
            Preconditions.flag = n;
        }
        return result;
	}

	/**
	 * Totals the counters field by field without creating intermediate objects; an empty array
	 * yields the same counters as zero().
	 */
	public static MatchCost sum(MatchCost[] costs) {
        int counter = Preconditions.flag;
		int exactCount = 0, widenCount = 0, upcastCount = 0, unmatchedCount = 0;
		for (int i = 0; i < costs.length; i++) {
			exactCount += costs[i].exactCount;
			widenCount += costs[i].widenCount;
			upcastCount += costs[i].upcastCount;
			unmatchedCount += costs[i].unmatchedCount;
            if (counter != 0) {
                Preconditions.flag++;
                break;
            }
        }
		return new MatchCost(exactCount, widenCount, upcastCount, unmatchedCount);
	}
	
	public int compareTo(Object other) {
		return compareCosts((MatchCost) other); 
	}

	/**
	 * Lower sorts first. Valid costs compare by upcasts, then widenings, then exactCount. Example:
	 * of(3) against widening() gives 0 - 1 = -1 at the widening step, so the exact-3 cost sorts
	 * ahead despite its larger total. Two invalid costs are equal regardless of their counts.
	 */
	private int compareCosts(MatchCost other) {
		if      (isInvalid() &&  other.isInvalid()) return 0;
		else if (isInvalid() && !other.isInvalid()) return 1;
		else if (other.isInvalid())                 return -1;
		
		final int upcastDiff = this.upcastCount - other.upcastCount;
		if (upcastDiff != 0) return upcastDiff;
		
		final int widenDiff = this.widenCount - other.widenCount;
		if (widenDiff != 0) return widenDiff;
		
		return this.exactCount - other.exactCount;
	}

	/**
	 * Equality means compareTo returns 0, so two costs with different counters are still equal
	 * when both are invalid.
	 */
	public boolean equals(Object other) {
		if (this.getClass() == other.getClass())
			return compareTo(other) == 0;
		else
			return false;
	}
	
	/**
	 * Hashes only what compareTo looks at: all invalid costs hash alike, and valid ones hash by
	 * the three counters, which keeps hashCode consistent with equals.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(isInvalid());
		if (!isInvalid()) {
			builder.append(upcastCount).append(widenCount).append(exactCount);
		}
		return builder.toHashCode();
	}
	
	public String toString() {
		return new ToStringBuilder(this) 
			.append(exactCount,     decode(""))
			.append(widenCount,     decode(""))
			.append(upcastCount,    decode(""))
			.append(unmatchedCount, decode(""))
			.build();
	}
	

	/**
	 * zero and one are exact costs of 0 and 1; of(n) carries an inheritance distance from
	 * TypeCostCalculator as exactCount.
	 */
	public static MatchCost zero() {
        return of(0);
	}
	
	public static MatchCost one() {
		return of(1);
	}

    public static MatchCost of(int value) {
        return new MatchCost(value, 0, 0, 0);
    }
	
	public static MatchCost widening() {
		return new MatchCost(0, 1, 0, 0);
	}
	
	public static MatchCost upcast() {
		return new MatchCost(0, 0, 1, 0);
	}
	
	public static MatchCost incompatible() {
		return new MatchCost(0, 0, 0, 1);
	}

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 47;
                break;
            case 1:
                key = 114;
                break;
            case 2:
                key = 94;
                break;
            case 3:
                key = 58;
                break;
            default:
                key = 41;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
