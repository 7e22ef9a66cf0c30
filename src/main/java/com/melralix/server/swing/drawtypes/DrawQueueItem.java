package com.melralix.server.swing.drawtypes;

import com.melralix.server.swing.SwingPrintable;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Base for queued drawing operations; subclasses replay a recorded call onto a Graphics shifted by
 * a draw offset.
 */
public abstract class DrawQueueItem implements Runnable {

	// when non-zero, the draw items take their alternate code paths
	public static int skipFlag=0;
	
	public void run() {
	}

	/**
	 * Printing defaults to a plain draw; subclasses override to read or update the printable's
	 * font state.
	 */
	public void drawPrint(Graphics g,Point drawOffset,SwingPrintable printable){
		draw(g, drawOffset);
	}
	
	public abstract void draw(Graphics g,Point drawOffset);	
	
}
