/*
 * Stores drawing items by page number and replays them when the Java print system requests a page.
 * queueCommand appends each item to its page's list, creating the list on first use. print shifts
 * the origin to the printable area, then draws that page's items in the order they were queued.
 */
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

public class SwingPrintable implements Printable {
	HashMap pageItems;
	
	public SwingFontMetrics currentFontMetrics = null;

	public SwingPrintable() {
		pageItems = new HashMap();
	}

	public int print (Graphics g, PageFormat pageFormat,
			int pageIndex) throws PrinterException {
	
		Integer key = new Integer(pageIndex);
		Vector data = (Vector) pageItems.get(key);

		Graphics2D g2D = (Graphics2D) g;	
		g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
	
		if(data == null){
			// An index with no queued items ends the print job, so any page left empty stops
			// printing of all later pages.
			return Printable.NO_SUCH_PAGE;
		}

		for(int index = 0; index < data.size(); index++){
		
			DrawQueueItem item;
			
			item = (DrawQueueItem) data.elementAt(index);
			
			item.drawPrint(g2D, new Point(0,0), this);
		}
		
		return Printable.PAGE_EXISTS;
	}

	public void queueCommand(DrawQueueItem item, int pageNum) {

		Integer key = new Integer(pageNum);
		Vector<DrawQueueItem> data = (Vector<DrawQueueItem>) pageItems.get(key);

		if(data == null){
			data = new Vector<DrawQueueItem>();
			pageItems.put(key, data);
		}

		data.add(item);
	}
}
