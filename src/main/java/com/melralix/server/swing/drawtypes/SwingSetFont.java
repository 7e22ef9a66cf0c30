/*
 * Queues a font change for later text items and, when a window is given, chooses the text
 * anti-aliasing hint from that window's owning browser. When printing, drawPrint also records the
 * font as the printable's current metrics, which SwingText.drawPrint reads, so a font item has to
 * be replayed before the text it applies to.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.swing.SwingFontMetrics;
import com.melralix.server.swing.SwingPrintable;
import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

public class SwingSetFont extends DrawQueueItem{
	
	public SwingFontMetrics font;
	public SwingWindow win;
	
	public SwingSetFont(SwingFontMetrics font){
		super();
		this.font = font;
		win=null;
		
	}
	
	public SwingSetFont(SwingFontMetrics font, SwingWindow win){
		super();
		this.font = font;
		this.win = win;

    }
	
	public void drawPrint(Graphics g, Point drawOffset,SwingPrintable p){
		p.currentFontMetrics=font;
		draw(g,drawOffset);
	}

	public void draw(Graphics g, Point drawOffset) {
		int i=skipFlag;
		if(g == null) return;
		if(i==0 && font == null) return;
		SwingWindow swingwindow = this.win;
		// text anti-aliasing is on only when the owning browser enables it and the font reaches the threshold size
		antiAlias:
		{
			if(i==0 && swingwindow == null) break antiAlias;
			int j=swingwindow.getOwningBrowser().getTextAntiAliasing();
			if(i!=0){
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
				break antiAlias;
			}
			// Only a setting of 1 turns on the size test; any other value leaves the hint as it
			// was. For example, with a threshold of 12, a 10-point font gets anti-aliasing off and
			// a 14-point font gets it on.
			if(j!=1) break antiAlias;
			j=this.font.getFont().getSize();
			
			if(j<win.getOwningBrowser().getAntiAliasTextThreshold()){
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
				
			}else{
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				
			}
		}
		g.setFont(font.getFont());
	}
	
}
