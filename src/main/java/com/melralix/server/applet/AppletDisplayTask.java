/*
 * Applies a width and height to an applet wrapper. On the first run it attaches the wrapper to the
 * plugin panel of the SwingWindow found for the plugin port, and adds a loading panel if no applet
 * is loaded yet. On each run, once an applet is loaded, it swaps the applet into the content
 * panel, resizes it and posts a display message carrying this task to the applet's message queue.
 * Otherwise it shows and repaints the plugin panel. The first run ends by setting initialized
 * under initLock and notifying a waiter.
 */
package com.melralix.server.applet;

import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

class AppletDisplayTask implements Runnable {
	int width;
	int height;
	long pluginPort;
	private final AppletWrapper applet;
	
	public AppletDisplayTask(AppletWrapper ap, int w, int h, long pluginPort) {
		this.applet = ap;
		this.width = w;
		this.height = h;
		this.pluginPort = pluginPort;
	}

	public void run() {
		applet.width = width;
		applet.height = height;
		if (!applet.initialized) {
			// The long port is narrowed to int, so only its low 32 bits select the window.
			applet.swingWindow = SwingWindow.swingWindowForPluginPort((int) pluginPort);
			applet.pluginPanel = applet.swingWindow.getPluginPanel();
			applet.swingWindow.setIsApplet( applet );
			
			applet.setSize(width, height);
			// With a null layout, the wrapper keeps the size set on it just above instead of being
			// laid out by the panel.
			applet.pluginPanel.setLayout(null);
			applet.pluginPanel.setVisible(false);
			applet.pluginPanel.add(applet);
	        
			applet.contentPanel = new Panel(new BorderLayout());
			applet.setLayout(new BorderLayout());
			applet.add(xorDecode(""), applet.contentPanel);
			
			if (applet.loadedApplet == null) {
				applet.contentPanel.add(xorDecode(""),
						applet.panelFactory.createLoadingPanel());
			}
		}
        
        // switch loading panel to actual applet panel
        if (applet.loadedApplet != null) {
        	// The applet is added only while it has no parent, so later runs resize it without
        	// rebuilding the content panel.
        	if (applet.loadedApplet.getParent() == null) {
                applet.contentPanel.removeAll();
                applet.contentPanel.add(xorDecode(""), applet.loadedApplet);
        	}

            try {
                applet.loadedApplet.setSize(width, height);
            } catch (Throwable e) {
                // resizing failures are ignored
            }
            
			// This needs messageQueue to be already set on the wrapper, or the call fails with
			// NullPointerException.
			applet.messageQueue.sendMessage(new AppletDisplayMessage(this));
			
        } else {
            applet.pluginPanel.setVisible(true);
            applet.pluginPanel.validate();
            applet.pluginPanel.repaint();
        }
        
		// Only the first run signals initLock, so later resizes return here.
		if (applet.initialized) {
			return;
		}
		synchronized (applet.initLock) {
			applet.initialized = true;
			applet.initLock.notify();
		}
	}

	/**
	 * Gives package code holding only the task, such as the posted display message, access to the
	 * private wrapper field.
	 */
	static AppletWrapper getApplet(AppletDisplayTask task) {
		return task.applet;
	}

	private static String xorDecode(String ssss) {
		char[] cs = ssss.toCharArray();
		for (int i = 0, m=cs.length; i < m; i++) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? '\r' : (i % 5 == 1 ? '\f' : (i % 5 == 2 ? ')' : (i % 5 == 3 ? '\36' : 'y')))));
		}
        return new String(cs);
	}
}
