/*
 * Runs an external reader command on a file in a background thread, then deletes the file after a
 * normal finish or after any Exception. BrowserFactory.printPDF chooses the path. In print mode
 * the command's standard output is wrapped as a PostScript document and sent to the first print
 * service that accepts that flavor with a one-copy request. Otherwise the output is read line by
 * line and thrown away until the process closes it.
 */
package com.melralix.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

/**
 * Runs an external command on a file and either prints its PostScript output
 * or just drains it, then deletes the file.
 */

public class OpenPDFThread extends Thread
    {
        /**
         * Path that is handed to the command and deleted once the run ends.
         */
        String filePath;
    
      
        
       public OpenPDFThread(String filePath)
       {
            this.filePath = filePath;
       }

        
        
        public void run()
        {
            String cmdArray[];

			File f = new File(filePath);
			
			try
			{			
				boolean printToPrinter = BrowserFactory.printPDF;

                if(printToPrinter)
                {
                    // The last element joins the configured reader command, a decoded separator
                    // and the path into one argument.
                    cmdArray = new String[] {decodeString(""), decodeString(""), BrowserFactory.pdfReaderCommand + decodeString("") + filePath};
                    Process prog = java.lang.Runtime.getRuntime().exec(cmdArray);
                    InputStream stream = prog.getInputStream();
                    
                    DocFlavor flavor = DocFlavor.INPUT_STREAM.POSTSCRIPT;
                    SimpleDoc doc = new SimpleDoc(stream, flavor, null);
                    PrintRequestAttributeSet aset;
                    aset = new HashPrintRequestAttributeSet();
                    aset.add(new Copies(1));
                    
                    // If no service accepts PostScript input with one copy, the array is empty and
                    // nothing prints, but the file is still deleted below.
                    PrintService[] printers = PrintServiceLookup.lookupPrintServices(flavor, aset);

                    if (printers.length > 0)
                        printers[0].createPrintJob().print(doc, aset);
                }
                else
                {

                    cmdArray = new String[] {decodeString(""), decodeString(""), BrowserFactory.pdfReaderCommand + " " + filePath};

                    Process prog = java.lang.Runtime.getRuntime().exec(cmdArray);
                    InputStream stream = prog.getInputStream();


                    InputStreamReader isr = new InputStreamReader(stream);
                    BufferedReader br = new BufferedReader(isr);
                    String line = null;


                    // Reading to end of stream keeps the process from stalling on a full output
                    // pipe. It also makes the thread wait until the process closes its output, so
                    // the file is not deleted before that.
                    while ( (line = br.readLine()) != null)
                    {
                        ;
                    }

                    br.close();
    
                }
                
                // Deletion is skipped when the file is already gone, and the result of delete is
                // not checked.
                boolean success = f.exists();

                if(success)
                    f.delete();
                
			}
			catch(Exception e2)
			{
                // Any Exception from exec, printing or reading lands here, and the file is still
                // removed.
                boolean success = f.exists();

                if(success)
                    f.delete();
			}
        }
        
        
			/**
			 * Uses the same index-modulo-5 XOR scheme as the preview frame's decoder, but with its
			 * own set of keys.
			 */
			private static String decodeString(String inStr) 
			{
			  char[] input = inStr.toCharArray();
			  int xor;
			  int j;
			  int k;
			  
				k = input.length;
				for(j=0; j < k; j++) 
				{
					int i = j;
					char c = input[i];
				   
				   switch(j % 5)
				   {
					  case 1:                  
						 xor = 'k';
						 break;
					  case 2:
						 xor = '_';
						 break;   
					  case 3:
						 xor = 'H';
						 break; 
					  case 0:
						 xor = 'O';
						 break;
					  case 4:
						 xor = 'J';
						 break; 
					  default:
						 xor = 'u';
					}
				  
					input[i]  = (char)(c ^ xor);
				}
				
				return new String(input);
			 }   
                        
        
        
    }
