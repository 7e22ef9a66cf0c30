/*
 * Queues a tiled fill: the image is repeated across a destination rectangle shifted by the draw
 * offset, with the first row and column starting srcY rows and srcX columns into the image. Images
 * under 5 pixels on both sides become a solid fill instead. Each tile is cut to the space left
 * before the rectangle's right and bottom edges.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class SwingTileImage extends DrawQueueItem {
	
	BufferedImage image;
	int srcX,srcY,destX,destY,destWidth,destHeight;

	public SwingTileImage(BufferedImage image, int srcX,int srcY,int dstX, int dstY,int destWidth,int destHeight){
		super();
		this.image = image;
		this.srcX = srcX;
		this.srcY = srcY;
		this.destX = dstX;
		this.destY = dstY;
		this.destWidth = destWidth;
		this.destHeight = destHeight;		
    }

	public void draw(Graphics g, Point drawOffset) {
		
		int i=this.skipFlag;
		if(image == null) return;
		if(i==0 && g == null) return;
		Graphics2D graphics2D=(Graphics2D) g;

	    int imageWidth=image.getWidth();
	    int imageHeight=image.getHeight();
	    // the tiling only runs while the flag is clear
	    if(i!=0) return;
		    
		if(imageWidth<5&&imageHeight<5){
			// very small images are drawn as a fill with the colour of their top-left pixel
			Color sampleColor=new Color(image.getRGB(0,0));
			Color oldColor=g.getColor();						
			g.setColor(sampleColor);												
			g.fillRect(destX+drawOffset.x, destY+drawOffset.y, destWidth, destHeight);			
			g.setColor(oldColor);												
			return;
		}
		// The offset is applied to local copies, so destX and destY keep their stored values.
		int offsetDestX=destX+drawOffset.x;
		int offsetDestY=destY+drawOffset.y;		
	    
	    int clipX = offsetDestX;
	    int clipY = offsetDestY;
	    int clipXX = clipX + destWidth;
	    int clipYY = clipY + destHeight;
	    
	    int destY1 = clipY;
	    int destXX = clipX;
	    int tmpwidth, tmpHeight;

	    // first row starts part-way into the image when srcY is set
	    if(srcY > 0){
	    	// The first row's height is the image rows left below srcY, capped by destHeight.
	    	if(imageHeight-srcY > destHeight)
	    		tmpHeight = destHeight;
	    	else
	    		tmpHeight = imageHeight-srcY;
	    
	    	if(imageWidth-srcX > destWidth)
	    		tmpwidth = destWidth;
	    	else
	    		tmpwidth = imageWidth-srcX;
	    	
	    	destXX = clipX;
	    	if(srcX > 0){
	    		g.drawImage(image, destXX, destY1, destXX + tmpwidth, destY1 + tmpHeight, srcX, srcY, srcX + tmpwidth, srcY + tmpHeight,null);
	    		
	    		// The next tile starts after the partial column's full remaining width, imageWidth
	    		// - srcX.
	    		destXX += imageWidth - srcX;
	    	}
	    	while(destXX < clipXX){
	    		if(clipXX - destXX > imageWidth)
				    tmpwidth = imageWidth;
			else
				tmpwidth = clipXX-destXX;
	    		g.drawImage(image, destXX, destY1, destXX + tmpwidth, destY1 + tmpHeight, 0, srcY, tmpwidth, srcY + tmpHeight,null);
	    		destXX += imageWidth;
	    	}
	    	destY1 += imageHeight - srcY;
	    }

	    // Example: image 10x10, srcX 3, srcY 4, destination 25x15 at the origin. The first row is
	    // 6 high, with tiles spanning x 0-7, 7-17 and 17-25. The loop then runs once at y 6 with
	    // height 9 and the same three columns, and stops at y 16.
	    while(destY1 < clipYY){
	    	destXX = clipX;
	    	tmpHeight = clipYY - destY1;
	    	if(tmpHeight > imageHeight) tmpHeight = imageHeight;	
	    	
	    	if(srcX > 0){
	    		tmpwidth = imageWidth - srcX;
	    		// Later rows cap the partial first column by destWidth.
	    		if(tmpwidth > destWidth)
	    			tmpwidth = destWidth;

	    		g.drawImage(image, destXX, destY1, destXX + tmpwidth, destY1 + tmpHeight, srcX, 0, srcX + tmpwidth, tmpHeight,null);
	    		
	    		destXX += imageWidth - srcX;
	    	}
	    	while(destXX < clipXX){
	    		tmpwidth = clipXX - destXX;
    			if(tmpwidth > imageWidth)
    				tmpwidth = imageWidth;
	    		g.drawImage(image, destXX, destY1, destXX + tmpwidth, destY1 + tmpHeight, 0, 0, tmpwidth, tmpHeight,null);
	    		destXX += imageWidth;
	    	}
	    	destY1 += imageHeight;
	    }
	}
	}
