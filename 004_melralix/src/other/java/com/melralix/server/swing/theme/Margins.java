/*
 * Immutable set of four int insets in top, right, bottom, left order, built through the of and
 * uniform factories. Themes return Margins as padding, and ZERO is the shared all-zero instance.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;

public final class Margins {

	private final int top_;

	private final int right_;

	private final int bottom_;

	private final int left_;

	public static final Margins ZERO = Margins.uniform(0);

	private Margins(int top, int right, int bottom, int left) {
		top_ = top;
		right_ = right;
		bottom_ = bottom;
		left_ = left;
	}

	public static Margins of(int top, int right, int bottom, int left) {
		return new Margins(top, right, bottom, left);
	}

	public static Margins uniform(int margin) {
		return Margins.of(margin, margin, margin, margin);
	}

	public int top() {
		return top_;
	}

	public int right() {
		return right_;
	}

	public int bottom() {
		return bottom_;
	}

	public int left() {
		return left_;
	}

	/**
	 * Writes top, right, bottom and left into indices 0 to 3. The array must hold at least four
	 * elements, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void copyTo(int[] values) {
		values[0] = top_;
		values[1] = right_;
		values[2] = bottom_;
		values[3] = left_;
	}

	@Override
	public boolean equals(Object other) {
		// Only another Margins can be equal, and equality needs all four sides to match.
		if (other instanceof Margins) {
			return sameAs((Margins) other);
		}

		return false;
	}

	private boolean sameAs(Margins other) {
		return top_ == other.top_ &&
			right_ == other.right_ &&
			bottom_ == other.bottom_ &&
			left_ == other.left_;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds with 83 and folds in each side with multiplier 31, matching equals. For ZERO this
		// gives 83 times 31 to the fourth power, which is 76652243.
		int hash = 83;
		hash = prime * hash + top_;
		hash = prime * hash + right_;
		hash = prime * hash + bottom_;
		hash = prime * hash + left_;
		return hash;
	}

	@Override
	public String toString() {
		boolean prenotSkipChecks = Theme.skipChecks;

		// Each side value follows its own label, in top, right, bottom, left order.
		StringBuffer buffer = new StringBuffer(32);

		buffer.append(decode(""));
		buffer.append(top_);

		buffer.append(decode(""));
		buffer.append(right_);

		buffer.append(decode(""));
		buffer.append(bottom_);

		buffer.append(decode(""));
		buffer.append(left_);

		buffer.append("");

		String buffer_ = buffer.toString();

		if (prenotSkipChecks) {
			int counter = MozillaBrowserCanvas.guardCounter;

			counter += 1;

			MozillaBrowserCanvas.guardCounter = counter;
		}

		return buffer_;

	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 37;
				break;
			case 1:ca[i] ^= 58;
				break;
			case 2:ca[i] ^= 28;
				break;
			case 3:ca[i] ^= 16;
				break;
			default:ca[i] ^= 109;
			}
		}
		return new String(ca);
	}

}
