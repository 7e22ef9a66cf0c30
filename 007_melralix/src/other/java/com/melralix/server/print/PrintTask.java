package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Ties together the things required to generate a print job for
 * submission to a {@link com.melralix.server.util.threads.TaskExecutor}.
 * 
 */
class PrintTask implements Runnable
{
    private final PageFormat pageFormat;
    private final RecordedPages pages;
    private final PrintJobBase job;

    /**
     * Constructs an instance with the given page format, collection of content
     * to be printed, and printing engine.
     * <p>
     * 
     * @param pageFormat Describes the printer-related properties of the page
     * to print to. Must not be {@code null}.
     * @param pages Describes the content to be printed. Must not be {@code null}.
     * @param job The mechanism to submit the content to for printing. Must not
     * be {@code null}.
     */
    public PrintTask(PageFormat pageFormat, RecordedPages pages, PrintJobBase job)
    {
        Preconditions.requireNonNull(pageFormat, decodeText(""));
        Preconditions.requireNonNull(pages, decodeText(""));
        Preconditions.requireNonNull(job, decodeText(""));

        this.pageFormat = pageFormat;
        this.pages = pages;
        this.job = job;
    }

    /**
     * Requests printing of the content associated with this object from
     * constructor.
     * 
     * @throws RuntimeException whenever an exception is thrown from
     * Java printing.
     */
    @Override
    public void run()
    {
        Printable printable = new DrawPrintable(pages);
        job.setPrintable(printable, pageFormat);

        try
        {
            job.print2();
        }
        catch (PrinterException e)
        {
            throw new RuntimeException(e);
        }
    }

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'l' : i % 5 == 3 ? '-' : i % 5 == 2
				? 'u' : i % 5 == 1 ? 'Y' : i % 5 == 0 ? 'i' : 0;
		}
		return new String(data);
	}
}
