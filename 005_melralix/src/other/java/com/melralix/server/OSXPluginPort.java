/*
 * Swing component that stands in for a native view: createNSView asks NativeMozillaLibrary for a
 * handle and caches it in nsView. Layout may stretch it from zero to unbounded around a 200x200
 * preference, and Java painting is skipped.
 */
package com.melralix.server;

import com.apple.eawt.CocoaComponent;

import java.awt.Dimension;
import java.awt.Graphics;

public class OSXPluginPort extends CocoaComponent {
	
	int nsView;
	
    public OSXPluginPort() {
        super();
    }

    public int createNSView() {    	
    	nsView = NativeMozillaLibrary.createOSXPluginPort();
        return nsView;
    }
    
    /**
     * Returns 0 until createNSView has run, because nsView is an int field that starts at 0.
     */
    public int getNSView() {
        return nsView;
    }    

    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
    
    public Dimension getMinimumSize() {
        return new Dimension(0, 0);
    }
    
    public Dimension getPreferredSize() {
        return new Dimension(200, 200);
    }

    public void paint(Graphics g) {
        // Java paint events are ignored
    }
}
