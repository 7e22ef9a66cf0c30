/*
 * Queues a change of the clip rectangle, placed at the stored position plus the draw offset, while
 * width and height stay as given. Constructing one raises the shared static skipFlag by one
 * whenever MozillaDOMWRSupports.enabled is true.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class SwingSetClip extends DrawQueueItem {
	
	int clipX = 0;
	int clipY = 0;
	int clipWidth = 0;
	int clipHeight = 0;
	
	public SwingSetClip(int clipX, int clipY,int clipWidth, int clipHeight) {
		super();
		int i=this.skipFlag;
		this.clipX = clipX;
		this.clipY = clipY;
		this.clipWidth = clipWidth;
		this.clipHeight = clipHeight;
		if(MozillaDOMWRSupports.enabled){
			i++;
			skipFlag=i;
		}
        
    }
	
	/**
	 * Returns the stored rectangle without any draw offset.
	 */
	public Rectangle getRect(){
		return new Rectangle(clipX,clipY,clipWidth,clipHeight);
	}

	public void draw(Graphics g, Point drawOffset) {
		Graphics target=g;
	    int i=skipFlag;
	    switch(i){
	    case 0:	
	    	if(target != null){
	    		target=g;
	  	  }else return;
	    }
		target.setClip(clipX + drawOffset.x, clipY + drawOffset.y, clipWidth, clipHeight);	
	  }
	}
