/*
 * Copies paper size, printable area and orientation from a print request attribute set onto a
 * PageFormat. Each attribute is read through an AttributeLookup and skipped when absent. Lengths
 * arrive in inches and are converted to points before they reach the Paper. The Paper is edited
 * and written back with setPaper before orientation is set.
 */
package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

/**
 * Applies optional properties from a {@link PrintRequestAttributeSet} onto a
 * {@link PageFormat}. The attributes are read through an
 * {@link AttributeLookup}.
 * 
 */
class PrintAttributeApplier
{
	private final AttributeLookup lookup;

	public PrintAttributeApplier(AttributeLookup lookup)
	{
		this.lookup = lookup;
	}

	/**
	 * Applies the optional properties contained in an instance of
	 * {@link PrintRequestAttributeSet} onto the {@link PageFormat} given.
	 * 
	 * @param pageFormat The structure whose properties are updated.
	 * @param attributeSet The structure which contains the properties to
	 * apply.
	 */
	public void applyTo(PageFormat pageFormat,
			PrintRequestAttributeSet attributeSet)
	{
		Paper paper = pageFormat.getPaper();

		MediaSizeName mediaSizeName = lookup.getMediaSizeName(attributeSet);
		if (mediaSizeName != null)
		{
			applySize(paper, mediaSizeName);
		}

		MediaPrintableArea printableArea = lookup.getPrintableArea(attributeSet);
		if (printableArea != null)
		{
			applyArea(paper, printableArea);
		}

		// getPaper returns a copy, so the size and area changes take effect only once the Paper is
		// set back here.
		pageFormat.setPaper(paper);

		OrientationRequested orientationReq = lookup.getOrientation(attributeSet);
		if (orientationReq != null)
		{
			pageFormat.setOrientation(toOrientation(orientationReq));
		}
	}

	private void applySize(Paper paper, MediaSizeName mediaSizeName)
	{
		MediaSize printerSize = MediaSize.getMediaSizeForName(mediaSizeName);
		// The media width and height are read in inches and scaled to points, so a name whose size
		// is 8.5 by 11 inches gives a 612 by 792 point page.
		paper.setSize(toPoints(printerSize.getX(MediaSize.INCH)),
			toPoints(printerSize.getY(MediaSize.INCH)));
	}

	private void applyArea(Paper paper, MediaPrintableArea printableArea)
	{
		// Origin and extent are all converted from inches, so an area starting 0.5 inch in lands
		// at 36 points.
		paper.setImageableArea(
				toPoints(printableArea.getX(MediaPrintableArea.INCH)),
				toPoints(printableArea.getY(MediaPrintableArea.INCH)),
				toPoints(printableArea.getWidth(MediaPrintableArea.INCH)),
				toPoints(printableArea.getHeight(MediaPrintableArea.INCH)));
	}

	int toOrientation(OrientationRequested orientationReq)
	{
		Preconditions.requireNonNull(orientationReq, decodeText(""));

		// Only portrait, landscape and reverse landscape are mapped; any other requested value,
		// such as reverse portrait, falls through to the exception below.
		if (OrientationRequested.PORTRAIT.equals(orientationReq))
		{
			return PageFormat.PORTRAIT;
		}
		else if (OrientationRequested.LANDSCAPE.equals(orientationReq))
		{
			return PageFormat.LANDSCAPE;
		}
		else if (OrientationRequested.REVERSE_LANDSCAPE.equals(orientationReq))
		{
			return PageFormat.REVERSE_LANDSCAPE;
		}
		else
		{
			throw new IllegalArgumentException(
				decodeText("") + orientationReq +
				decodeText(""));
		}
	}

	private double toPoints(double inches)
	{
		// Uses 72 points per inch, for example 2 inches becomes 144.0.
		return inches * 72.0;
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'D' : i % 5 == 3 ? '^' : i % 5 == 2
				? ',' : i % 5 == 1 ? 'Z' : i % 5 == 0 ? '\u0010' : 0;
		}
		return new String(data);
	}
}
