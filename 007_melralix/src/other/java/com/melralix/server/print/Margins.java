package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Defines and applies geometric margins to a page.
 * 
 */
public class Margins
{
	private final double top;
	private final double bottom;
	private final double left;
	private final double right;
	public static boolean swapFlag = false;

	/**
	 * Constructs an instance with the given top, bottom, left and right
	 * margins.
	 * 
	 * @param top The top margin, in points, 72pt per inch.
	 * @param bottom The bottom margin.
	 * @param left The left margin.
	 * @param right The right margin.
	 */
	public Margins(double top, double bottom, double left,
		double right)
	{
		Preconditions.requireNonNegative(top, decodeText(""));
		Preconditions.requireNonNegative(bottom, decodeText(""));
		Preconditions.requireNonNegative(left, decodeText(""));
		Preconditions.requireNonNegative(right, decodeText(""));

		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}

	/**
	 * Convenience constructor to construct an instance with all margins equal.
	 * 
	 * @param margin Top, bottom, left and right margins will be this.
	 */
	public Margins(double margin)
	{
		this(margin, margin, margin, margin);
	}

	/**
	 * {@return top margin, in points}
	 */
	public double getTop()
	{
		return top;
	}

	/**
	 * {@return bottom margin, in points}
	 */
	public double getBottom()
	{
		return bottom;
	}

	/**
	 * {@return left margin, in points}
	 */
	public double getLeft()
	{
		return left;
	}

	/**
	 * {@return right margin, in points}
	 */
	public double getRight()
	{
		return right;
	}

	/**
	 * {@return top margin rounded to integer}
	 */
	public int roundedTop()
	{
		return round(getTop());
	}

	/**
	 * {@return bottom margin rounded to integer}
	 */
	public int roundedBottom()
	{
		return round(getBottom());
	}

	/**
	 * {@return left margin rounded to integer}
	 */
	public int roundedLeft()
	{
		return round(getLeft());
	}

	/**
	 * {@return right margin rounded to integer}
	 */
	public int roundedRight()
	{
		return round(getRight());
	}

	/**
	 * {@return a new instance whose top, bottom, left and right margins are
	 * this instance's right, left, top and bottom margins}
	 */
	public Margins transposed()
	{
		return new Margins(getRight(), getLeft(), getTop(), getBottom());
	}

	/**
	 * {@return the {@link Math#round(float) rounded result} of the given
	 * value}
	 */
	private int round(double value)
	{
		return Math.round((float) value);
	}

	/**
	 * Sets the imageable area of a page from these margins.
	 * 
	 * @param paper The object whose properties to modify.
	 */
	public void applyTo(Paper paper)
	{
		double width = paper.getWidth();
		double height = paper.getHeight();

		paper.setImageableArea(getLeft(), getTop(),
			width - (getLeft() + getRight()),
			height - (getTop() + getBottom()));
	}

	/**
	 * {@return the margin property values in the {@link Paper}}
	 * 
	 * @param paper This object is used as the basis of calculation
	 * the margin properties.
	 */
	public static Margins fromPaper(Paper paper)
	{
		return create(paper.getWidth(),
			paper.getHeight(),
			paper.getImageableX(),
			paper.getImageableY(),
			paper.getImageableWidth(),
			paper.getImageableHeight());
	}

	/**
	 * {@return the margin property values in the {@link PageFormat}}
	 * 
	 * @param pageFormat This object is used as the basis of calculation
	 * for the margin properties.
	 */
	public static Margins fromPageFormat(PageFormat pageFormat)
	{
		return create(pageFormat.getWidth(),
			pageFormat.getHeight(),
			pageFormat.getImageableX(),
			pageFormat.getImageableY(),
			pageFormat.getImageableWidth(),
			pageFormat.getImageableHeight());
	}

	private static Margins create(double width, double height,
		double left, double top, double printableWidth,
		double printableHeight)
	{
		return new Margins(top, height - (top + printableHeight),
			left, width - (left + printableWidth));
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'y' : i % 5 == 3 ? '(' : i % 5 == 2
				? '{' : i % 5 == 1 ? 'A' : i % 5 == 0 ? 'P' : 0;
		}
		return new String(data);
	}
}
