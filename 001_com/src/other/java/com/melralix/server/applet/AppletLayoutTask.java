/*
 * Lays out an AppletWrapper's panels on the Swing event thread, with AppletCreateTask scheduling
 * it with plugin port 0. The first run, while layoutInitialized is false, finds the SwingWindow
 * for the plugin port and places the wrapper in its plugin panel. That run also nests a
 * BorderLayout content panel inside the wrapper and adds a loading panel if no applet exists yet.
 * Each run then puts the applet into the content panel, sizes it and queues an AppletStartTask;
 * with no applet, it shows and repaints the plugin panel instead. The first run ends by setting
 * layoutInitialized under layoutLock and notifying a waiter.
 */
package com.melralix.server.applet;

import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * Layout task for the applet
 *
 */
class AppletLayoutTask implements Runnable {
	
	int appletWidth;
	int appletHeight;
	/**
	 * Held as a long but cast to int for the window lookup, so a value outside int range wraps.
	 */
	long pluginPort;
	private final AppletWrapper wrapper;
	
	public AppletLayoutTask(AppletWrapper wrapper, int width, int height, long pluginPort) {
		
		this.wrapper = wrapper;
		this.appletWidth = width;
		this.appletHeight = height;
		this.pluginPort = pluginPort;
		
	}
	public void run() {
		wrapper.appletWidth = appletWidth;
		wrapper.appletHeight = appletHeight;
		
		// The wrapper's window, panel and content panel fields are assigned only in this block, so
		// later runs rely on an earlier run having completed it.
		if (this.wrapper.layoutInitialized == false) {
			this.wrapper.swingWindow = SwingWindow.swingWindowForPluginPort((int)this.pluginPort);
			this.wrapper.pluginPanel = this.wrapper.swingWindow.getPluginPanel();			
			this.wrapper.swingWindow.setIsApplet(wrapper);

			this.wrapper.setSize(appletWidth, appletHeight);
			
			// With a null layout the panel does not size the wrapper, so the setSize call above
			// gives it its bounds.
			this.wrapper.pluginPanel.setLayout(null);
			// Kept hidden while being built; only the no-applet branch below makes it visible.
			this.wrapper.pluginPanel.setVisible(false);
			this.wrapper.pluginPanel.add(this.wrapper);
			
			this.wrapper.contentPanel = new Panel(new BorderLayout());
			
			this.wrapper.setLayout(new BorderLayout());
			this.wrapper.add(deobfuscateString(""), this.wrapper.contentPanel);

			// The loading panel is a placeholder that the removeAll below clears once an applet
			// exists.
			if (this.wrapper.applet == null) {
				this.wrapper.contentPanel.add(deobfuscateString(""), this.wrapper.loadingPanelFactory.createLoadingPanel());
			}
		} 
		
		if (this.wrapper.applet != null) {
			// A null parent means the applet has not yet been added, so a later run does not add
			// it twice.
			if (this.wrapper.applet.getParent() == null) {					
				this.wrapper.contentPanel.removeAll();
				(this.wrapper.contentPanel).add(deobfuscateString(""), this.wrapper.applet);
			}
		}
		
		if (this.wrapper.applet != null) {
			// Any error from the applet's setSize is swallowed so that the start task is still
			// queued.
			try {
				this.wrapper.applet.setSize(appletWidth, appletHeight);
			} catch (Throwable t){}
			this.wrapper.messageQueue.sendMessage(new AppletStartTask(this));
		} else {
			this.wrapper.pluginPanel.setVisible(true);
			this.wrapper.pluginPanel.validate();	
			this.wrapper.pluginPanel.repaint();
		}
		
		// Only the first run notifies, and notify wakes a single thread waiting on layoutLock.
		if (this.wrapper.layoutInitialized) return;
		synchronized(this.wrapper.layoutLock) {
			this.wrapper.layoutInitialized = true;
			this.wrapper.layoutLock.notify();
		}
	}	
	
	AppletWrapper getWrapper() { return this.wrapper; }
	
	// decodes a string XOR-ed with a five-character key
	private static String deobfuscateString(String str) {
		// Each character is XORed with a key value chosen by index mod 5, e.g. index 7 gives 7 % 5
		// = 2 and key 0x51; applying it twice restores the input.
		char[] chars = str.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++)
			chars[i] ^= 
				(i % 5) == 0 ? 0x11 : 
				(i % 5) == 1 ? 0x45 : 
				(i % 5) == 2 ? 0x51 : 
				(i % 5) == 3 ? 0x14 : 
				0x11;
		return new String(chars);
	}
}
