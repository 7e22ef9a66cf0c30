/*
 * Queues a line segment whose two end points are both shifted by the draw offset when it is
 * painted.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.Graphics;
import java.awt.Point;

public class SwingDrawLine extends DrawQueueItem {
	
	public int x1;
	public int y1;
	public int x2;
	public int y2;
	
	public SwingDrawLine(int x1, int y1, int x2, int y2) {
		super();
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
    }

	public void draw(Graphics g, Point drawOffset) {
	    Graphics target=g;
	    int i=this.skipFlag;
	    // A null Graphics ends the call only while skipFlag is zero; otherwise the line is drawn
	    // without that check.
	    switch(i){	    
	    case 0:
		    if(g != null){
			    target=g;
		    }else return;
	    }
		target.drawLine(x1+ drawOffset.x, y1+ drawOffset.y, x2+ drawOffset.x, y2+ drawOffset.y);
	}

}
