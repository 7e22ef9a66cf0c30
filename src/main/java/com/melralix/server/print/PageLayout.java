package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;

/**
 * Property bag describing how content should be laid out on a page.
 * 
 */
class PageLayout
{
	private final double width;
	private final double height;
	private final Margins margins;

	/**
	 * Constructs an instance from the page width, height and margins.
	 * <p>
	 *
	 * @param width The total width of the page
	 * @param height The total height of the page
	 * @param margins The margins on each edge of the page
	 */
	public PageLayout(double width, double height, Margins margins)
	{
		this.width = width;
		this.height = height;

		Preconditions.requireNonNull(margins, decodeText(""));

		this.margins = margins;
	}

	/**
	 * {@return width the total width available to the page}
	 */
	public double getWidth()
	{
		return width;
	}

	/**
	 * {@return height the total height available to the page}
	 */
	public double getHeight()
	{
		return height;
	}

	/**
	 * {@return margins the margins applied to each page}
	 */
	public Margins getMargins()
	{
		return margins;
	}

	/**
	 * {@return an array of width, height and the left, top, right and bottom
	 * margins}
	 */
	public double[] toArray()
	{
            boolean swapFlag = Preconditions.flag != 0;
            double values[] = {getWidth(),
			     getHeight(),
			     getMargins().getLeft(),
			     getMargins().getTop(),
			     getMargins().getRight(),
			     getMargins().getBottom()
		    };
		if(Preconditions.flag != 0) {
		    Preconditions.flag++;
		}
                return values;
	}

	/**
	 * {@return a new instance built from a {@link PageFormat}}
	 * <p>
	 * @param pageFormat Supplies page format properties
	 */
	public static PageLayout fromPageFormat(PageFormat pageFormat)
	{
		return new PageLayout(pageFormat.getWidth(),
				pageFormat.getHeight(),
				Margins.fromPageFormat(pageFormat));
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'S' : i % 5 == 3 ? '\u0011' : i % 5
				== 2 ? '\n' : i % 5 == 1 ? '~' : i % 5 == 0 ? '^' : 0;
		}
		return new String(data);
	}
}
