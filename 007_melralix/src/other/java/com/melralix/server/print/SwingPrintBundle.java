package com.melralix.server.print;

import com.melralix.server.draw.DrawTarget;
import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;

/**
 * Collects the necessary state to generate a print job that can be submitted
 * via Swing printing.
 * 
 */
public class SwingPrintBundle
{
    private final PrintDrawTarget target;
    private final PageFormat pageFormat;
    private final PagePrinter printJob;

    SwingPrintBundle(PrintDrawTarget target, PageFormat pageFormat,
                     PagePrinter printer)
    {
        Preconditions.requireNonNull(target, decodeText(""));
        Preconditions.requireNonNull(pageFormat, decodeText(""));
        Preconditions.requireNonNull(printer, decodeText(""));

        this.target = target;
        this.pageFormat = pageFormat;
        this.printJob = printer;
    }

    /**
     * {@return a {@link DrawTarget} used to write to the print source}
     */
    public DrawTarget getDrawTarget()
    {
        return target;
    }
    
    /**
     * Receives progress updates while the page is spooled. Ignored.
     * 
     * @param stage The stage name
     * @param percentage How far through the stage
     * @param total Progress of the whole job
     */
    public void onProgress (String stage,
                            int percentage, int total)
    {
    	//do nothing
    }

    /**
     * Hands the collected pages and the page format to the printer.
     * 
     */
    public void print()
    {
        RecordedPages source = target.getResult();
        printJob.print(pageFormat, source);
    }

    /**
     * Starts collecting a new page.
     * 
     */
    public void beginPage()
    {
        target.beginPage();
    }

    /**
     * Finishes the page in progress.
     * 
     */
    public void endPage()
    {
        target.endPage();
    }
    
    /**
     * {@return the page metrics}
     * 
     * @return double[] [width, height, leftmargin, topmargin, rightmargin,
     * bottommargin]
     */
    public double[] getPageMetrics()
    {
    	PageLayout layout = PageLayout.fromPageFormat(pageFormat);
        return layout.toArray();
    }

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'Q' : i % 5 == 3 ? '2' : i % 5 == 2
				? '^' : i % 5 == 1 ? '*' : i % 5 == 0 ? 'I' : 0;
		}
		return new String(data);
	}
}
