/*
 * Holds the Cocoa view pointer for a plugin area: it starts as CocoaViewPointer.NULL until
 * createNSViewLong asks NativeMozillaLibrary for a new view, stores it and returns its raw value,
 * which createNSView narrows to int through SafeCast.toIntExact.
 */
package com.melralix.server;

import com.apple.eawt.CocoaComponent;
import com.melralix.server.pointer.CocoaViewPointer;
import com.melralix.server.support.SafeCast;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * OSX version of the mozilla plugin port component.
 */
public class OSXPluginPort extends CocoaComponent {
	
	private CocoaViewPointer cocoaViewPointer;
	
	public OSXPluginPort() {
		cocoaViewPointer = CocoaViewPointer.NULL;
	}
	
	public long createNSViewLong() {
		cocoaViewPointer = NativeMozillaLibrary.createOSXPluginPort();
		return cocoaViewPointer.getValue();
	}
	
	public int createNSView() {
		return SafeCast.toIntExact(createNSViewLong());
	}
	
	public CocoaViewPointer getCocoaViewPointer() {
		return cocoaViewPointer;
	}

	/**
	 * Empty, so Java paints nothing over the area.
	 */
	public void paint(Graphics g) {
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
}
