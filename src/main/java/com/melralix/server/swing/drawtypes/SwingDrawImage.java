/*
 * Queues one scaled image copy, stretching a source rectangle of the image onto a destination
 * rectangle that is shifted by the draw offset when painted. If the static skipFlag is non-zero at
 * construction, MozillaDOMWRSupports.enabled is flipped, and SwingSetClip reads that value.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public class SwingDrawImage extends DrawQueueItem{
	
	int srcX,srcY,destX,destY,srcWidth,srcHeight,destWidth,destHeight;
	Image image;
	
	
	public SwingDrawImage(Image image,int srcX,int srcY,int srcWidth,int srcHeight,int destX,int destY,int destWidth,int destHeight){
		super();
		int i=skipFlag;
		this.image=image;
		this.srcX=srcX;
		this.srcY=srcY;
		this.srcWidth=srcWidth;
		this.srcHeight=srcHeight;
		this.destX=destX;
		this.destY=destY;
		this.destWidth=destWidth;
		this.destHeight=destHeight;
		if(i!=0){
			MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
		}
    }

	public void draw(Graphics g, Point drawOffset) {
	    int i=DrawQueueItem.skipFlag;
	    int destX=this.destX,destY=this.destY;
	    if(image != null){
	        Graphics target=g;
		    // While skipFlag is zero, a null Graphics ends the call and the offset is applied;
		    // otherwise the stored position is used. drawImage takes corner pairs, so dest (10,20)
		    // size 30x40 with offset (5,5) spans (15,25) to (45,65).
		    switch(i){
		    case 0:
	           if(target != null){
	                // The offset is added to local copies, so the stored fields keep their values
	                // and drawing the same item twice draws it in the same place.
	                destX+=drawOffset.x;
	                destY+=drawOffset.y;
	                target=g;
	           } else return;
		    }
	    	target.drawImage(image, destX, destY, destX+destWidth, destY+destHeight, srcX, srcY, srcX+srcWidth, srcY+srcHeight, null);
		}
	}	


}
