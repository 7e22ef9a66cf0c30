/*
 * Queued drawing step that sets a Graphics clip to a stored rectangle, shifted by the origin
 * passed to draw; getRect returns that rectangle without the shift.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class SwingSetClip extends DrawQueueItem {
	int x = 0;
	int y = 0;
	int width = 0;
	int height = 0;
	
	public SwingSetClip(int x, int y, int width, int height) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		if (MozillaDOMWRSupports.flag != 0) flag++;
	}
	
	public Rectangle getRect() {
		return new Rectangle( x, y, width, height);
	}
	
	
	public void draw(Graphics g, Point o) {
		Graphics gToUse = g;
		
		if (flag == 0) {		
			if (gToUse == null) return;
		}
		// A clip stored at (5, 10) and drawn with origin (100, 200) becomes (105, 210) with the
		// stored width and height.
		gToUse.setClip( x + o.x, y + o.y, width, height);
	}
}
