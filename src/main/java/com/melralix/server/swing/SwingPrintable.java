package com.melralix.server.swing;

import com.melralix.server.swing.drawtypes.DrawQueueItem;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Printable that replays queued draw commands per page.
 */
public class SwingPrintable implements Printable {
	
	/** The commands by page. */
	HashMap commandsByPage;
	
	/** current FontMetrics */
	public SwingFontMetrics currentFontMetrics = null;

    /**
     * Instantiates a new swing printable.
     */
    public SwingPrintable() {	    
		commandsByPage = new  HashMap();
	}
    
    /**
     * Prints the.
     * 
     * @param g the g
     * @param pf the pf
     * @param pageIndex the page index
     * 
     * @return the int
     * 
     * @throws PrinterException the printer exception
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {		
		Integer pageIndexKey = new Integer(pageIndex);		
		Vector commandsForPage = (Vector) commandsByPage.get(pageIndexKey);
		
		Graphics2D g2d = (Graphics2D) g;

		// Translate the upper left corner of the
		// printer's imageable area to 0, 0.
		g2d.translate(pf.getImageableX(), pf.getImageableY());
	
		//if not drawn no more pages
		if(commandsForPage == null)
		{
			//give end of drawing signal
			return Printable.NO_SUCH_PAGE;
		}		
		else
		{
			//otherwise tell it to keep going
		    for(int i=0;i<commandsForPage.size();i++)
		    {
		    	DrawQueueItem nextCommand = (DrawQueueItem) commandsForPage.elementAt(i);
		    	nextCommand.drawPrint(g2d, new Point(0, 0), this);
		    }	
		    
			//return that drawing occoured sucessfully
			return Printable.PAGE_EXISTS;
		}
	}
    
    /**
     * Queue command.
     * 
     * @param command the command
     * @param pageIndex the page index
     */
    public void queueCommand(DrawQueueItem command, int pageIndex)
    {
    	Integer pageIndexKey = new Integer(pageIndex);
    	Vector commandsForPage = (Vector) commandsByPage.get(pageIndexKey);
    	//if no commands have been added for this page (iniate a vector)
    	if(commandsForPage == null)
    	{
    		commandsForPage = new Vector();
    		commandsByPage.put(pageIndexKey,commandsForPage);
    	}
    	
    	commandsForPage.add(command);    	
    }
}
