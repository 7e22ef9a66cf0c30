package com.melralix.server.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Paint Handler for Top Level Plugin Element
 */
class PluginPanel extends Panel {
	
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new plugin panel.
	 * 
	 * @param window the window
	 */
	PluginPanel(SwingWindow window) {
		super();
		this.window = window;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Container#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);		
		window.resizePluginWindow();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#addNotify()
	 */
	public void addNotify() {
		super.addNotify();
		setBackground(Color.white);
	}
}
