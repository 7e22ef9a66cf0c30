package com.melralix.server.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

/** 
 *
 * Wrapper Panel Consumed by SwingWindow 
 * containing a Plugin Window Paint Handler
 * Within a Plugin Window
 */
class PluginWindowPanel extends Panel {
	
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new plugin window panel.
	 * 
	 * @param window the window
	 */
	PluginWindowPanel(SwingWindow window) {
		super();
		this.window = window;
	}		
	
	/* (non-Javadoc)
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);		
		window.resizePluginWindow();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#removeNotify()
	 */
	public void removeNotify() {
		super.removeNotify();
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#addNotify()
	 */
	public void addNotify() {
		super.addNotify();
		setBackground(Color.white);		
	}
}
