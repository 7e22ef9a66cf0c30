/*
 * Runs on its own thread to pass a PDF file to an external reader command, then deletes the file.
 * BrowserFactory.printPDF picks one path: pipe the command's output to a print service, or just
 * run the reader and wait for it. When the flag read from MozillaBrowserCanvas is set, both paths
 * run whatever the print setting is. The command strings come from decrypt. If an exception is
 * thrown, the file is still deleted when it exists.
 */
package com.melralix.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

/**
 * The object of this class is responsible for opening a pdf file for
 * printing or a PDF file for viewing in a standalone reader application.
 *
 */
public class OpenPDFThread extends Thread
{
    /**
     * Path given to the reader command; the same file is deleted once the thread is done with it.
     */
    String fileName;

    public OpenPDFThread(String fileName) {
        super();
        this.fileName = fileName;
    }

    public void run() {
        final boolean z = MozillaBrowserCanvas.forceSerialDispatch;
        File f = new File(fileName);
        try
        {
            boolean printToService = BrowserFactory.printPDF;
            if (z || printToService)
            {
                // the command's output is sent as PostScript to the first matching print service
                Process pr = Runtime.getRuntime().exec(new String[] {
                    decrypt(""), decrypt(""), BrowserFactory.pdfReaderCommand + (decrypt("")) + fileName});
                InputStream in = pr.getInputStream();
                DocFlavor flavor = DocFlavor.INPUT_STREAM.POSTSCRIPT;

                SimpleDoc doc = new SimpleDoc(in, flavor, null);
                PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
                aset.add(new Copies(1));
                // Only services that accept a PostScript stream and a one-copy request are
                // returned; with none, nothing is printed and the process output is never read.
                PrintService[] pservices = PrintServiceLookup.lookupPrintServices(flavor, aset);
                if (pservices.length > 0)
                {
                    DocPrintJob pj = pservices[0].createPrintJob();
                    // The print job reads the document straight from the process's standard
                    // output, so the reader's output is the printed data.
                    pj.print(doc, aset);
                }
            }

            if (z || !printToService)
            {
                String command = BrowserFactory.pdfReaderCommand + " ";
                Process pr = Runtime.getRuntime().exec(new String[]{decrypt(""), decrypt(""), command + fileName});
                InputStream is = pr.getInputStream();
                final InputStreamReader isr = new InputStreamReader(is);
                final BufferedReader br = new BufferedReader(isr);
                String line;
                // drain the reader's output until it finishes
                while ((line = br.readLine()) != null)
                {
                }

                br.close();
            }

            if ((z || f.exists()))
            {
                f.delete();
            }
        } catch (Exception e)
        {
            // An exception from exec, lookup or printing still ends with the file removed.
            if ((z || f.exists()))
            {
                f.delete();
            }
        }
    }

	/**
	 * Each character is XORed with a key that repeats every five positions, so applying it twice
	 * returns the input; for example, index 7 gives 7 % 5 = 2 and uses key 53.
	 */
	private static String decrypt(String value)
	{
		char[] c = value.toCharArray();
		int j = c.length;
		for (int i = 0; i < j; i++)
		{
			int miniKey = i % (5);
			int key;
			switch (miniKey)
			{
				case 0:
					key = 117;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 110;
			}

			c[i] = (char)(c[i] ^ ((char) key));
		}

		return new String(c);
	}

}
