package com.melralix.server.swing;

import java.awt.Graphics;

import javax.swing.JScrollBar;

/**
 * A JScrollBar whose painting is delegated to a SwingScrollBar.
 */
public class JScrollBarPaintable extends JScrollBar {

    SwingScrollBar scrollBar;
    
    public JScrollBarPaintable(SwingScrollBar scroll){
    	super();
        this.scrollBar = scroll;
    }

    public JScrollBarPaintable(int n, SwingScrollBar scroll){
    	super(n);
        this.scrollBar = scroll;
    }
    
    @Override
    public void paint(Graphics graphics) {
    	if(SwingWindow.modeFlag == 0){
	        if(scrollBar == null )
	            // nothing to delegate to yet
	            return;
    	}

	    scrollBar.paint(graphics);
	}

    // paints with the default JScrollBar painting
    public void paint2(Graphics graphics) {
    	super.paint(graphics);
	}
}
