/*
 * Queues a run of text at a position shifted by the draw offset. Its font metrics decide how it is
 * rendered: SplitText returns either null, in which case the metrics' single font is set on the
 * Graphics and the text is drawn directly, or a SplitFont that paints the string itself. An
 * optional spacing array gives a separate advance for each character.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.swing.SplitFont;
import com.melralix.server.swing.SwingFontMetrics;
import com.melralix.server.swing.SwingPrintable;

import java.awt.Graphics;
import java.awt.Point;

public class SwingText extends DrawQueueItem {
	
	public String text;
	public int xCo;
	public int yCo;
	public SwingFontMetrics fontMetrics;
	public boolean rtlText;
	public int[] spacing;
	
	public SwingText(String text,int xCo,int yCo,SwingFontMetrics fontMetrics,int spacing[], boolean rtlText){
		super();
		this.text=text;
		this.xCo=xCo;
		this.yCo=yCo;
		this.fontMetrics=fontMetrics;
		this.spacing=spacing;
		this.rtlText=rtlText;
	}
	
	/**
	 * Replaces the stored metrics with the printable's current ones, as set by a preceding
	 * SwingSetFont.drawPrint.
	 */
	public void drawPrint(Graphics g, Point drawOffset,SwingPrintable p){
		fontMetrics = p.currentFontMetrics;
		draw(g,drawOffset);
	}


	public void draw(Graphics g, Point drawOffset) {
	    int i=this.skipFlag;
	    int x;
	    String stringSpacing;
    	if(g == null) return;
		// The position is shifted into locals, so repeated draws keep the text in place.
		int xCo=this.xCo+drawOffset.x;
		int yCo=this.yCo+drawOffset.y;
		
    	SplitFont splitFont = null;
    	
    	if(i!=0||fontMetrics!=null){	
    		if(i==0) fontMetrics.checkFontCharSet(text);
    		splitFont=fontMetrics.SplitText(text,g);
    		if(splitFont==null)
    			g.setFont(fontMetrics.getFont());
    	}
    	if(spacing!=null){
    		if(i==0&&splitFont==null){
    			// draw character by character, advancing by the given spacing
    			x = xCo;
			    for(int T=0;T<text.length();T++){
				    stringSpacing = "" + text.charAt(T);
				    g.drawString(stringSpacing, x, yCo);
				    x+=spacing[T];
			    }
			    return;
    		}
    		splitFont.paintStringWithSpacing(xCo,yCo,spacing);
    		if(i==0) return;
    	}
    	if(i==0&&splitFont==null){
    		g.drawString(text, xCo, yCo);
    		return;
    	}
    	splitFont.paintString(xCo,yCo);
	}	
}
