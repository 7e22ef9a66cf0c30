package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

/**
 * A wrapper for a {@link PrinterJob}.
 * 
 */
abstract class PrintJobBase
{
	private final PrinterJob printerJob;

	/**
	 * Fulfils a job on the given {@link PrinterJob}.
	 * <p>
	 * @param printerJob The ultimate receiver of this job.
	 */
	public PrintJobBase(PrinterJob printerJob)
	{
		Preconditions.requireNonNull(printerJob, decodeText(""));

		this.printerJob = printerJob;
	}

    /**
     * Returns the PrinterJob being wrapped by this PrintJob.
     */
    protected PrinterJob getPrinterJob()
    {
        return this.printerJob;
    }

	/**
	 * Queries whether printing may go ahead.
	 *
	 * @return {@code true} if printing may go ahead.
	 */
	public abstract boolean isReady();

	/**
	 * Prepares the print job for printing.
	 * <p>
	 * @param printable The source of print output.
	 * @param pageFormat A description of the pages format, i.e. paper size
	 * and orientation.
	 */
	public void setPrintable(Printable printable, PageFormat pageFormat)
	{
		printerJob.setPrintable(printable, pageFormat);
	}

	/**
	 * Prints the job.
	 * <p>
	 * @throws PrinterException if printing fails.
	 */
	public abstract void print2() throws PrinterException;

	/**
	 * Builds the {@link PageFormat} to print with.
	 * <p>
	 * @param initialMargins The margins to start from.
	 * @return The {@link PageFormat} to print with.
	 */
	public abstract PageFormat toPageFormat(Margins initialMargins);

	public static PrintJobBase create(PrinterJob printJob,
		PrintRequestAttributeSet attributeSet)
	{
		return (null != attributeSet) ? (
			new PrintDialog(printJob, attributeSet)) : (
			new SimplePrintJob(printJob));
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'l' : i % 5 == 3 ? '\f' : i % 5 == 2
				? ']' : i % 5 == 1 ? 't' : i % 5 == 0 ? 'Q' : 0;
		}
		return new String(data);
	}
}
