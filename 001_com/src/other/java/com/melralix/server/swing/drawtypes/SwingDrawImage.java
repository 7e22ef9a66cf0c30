package com.melralix.server.swing.drawtypes;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public class SwingDrawImage extends DrawQueueItem {
	Image image;
	int sourceX;
	int sourceY;
	int destX;
	int destY;
	int sourceWidth;
	int sourceHeight;
	int destWidth;
	int destHeight;
	
	public SwingDrawImage(Image image, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int destX, int destY, int destWidth, int destHeight) {
		super();
		this.image = image;
		this.sourceX = sourceX;
		this.sourceY = sourceY;
		this.sourceWidth = sourceWidth;
		this.sourceHeight = sourceHeight;
		this.destX = destX;
		this.destY = destY;
		this.destWidth = destWidth;
		this.destHeight = destHeight;
		
		if (flag != 0) MozillaDOMWRSupports.flag++;
	}	
	
	public void draw(Graphics g, Point o) {
		if (image == null) return;
		
		Graphics gToUse = g;
		int destX = this.destX;
		int destY = this.destY;
		
		if (flag == 0) {		
			if (gToUse == null) return;
			
			destX += o.x;
			destY += o.y;
		}
		gToUse.drawImage(image, destX, destY, destX + destWidth, destY + destHeight, 
			sourceX, sourceY, sourceX + sourceWidth, sourceY + sourceHeight, null);
	}
}
