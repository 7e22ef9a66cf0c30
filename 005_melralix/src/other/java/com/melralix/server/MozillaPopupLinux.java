/*
 * Shows a popup browser in its own frame and listens to its window events. A new-window request
 * opens another popup, a destroy request closes this one, and a resize request resizes the frame.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MozillaPopupLinux extends JFrame implements WindowListener {

	private IBrowserCanvas parentBrowser;
	IBrowserCanvas browser;
	private int width = 600;
	private int height = 400;

	MozillaPopupLinux(IBrowserCanvas parent, IBrowserCanvas b) {
		super(xorChars(""));
		parentBrowser = parent;
		browser = b;
		getContentPane().setLayout(new BorderLayout());
		addWindowListener(new PopupWindowListener(this));
		browser.addWindowListener(this);
		browser.addBrowserListener(new BrowserListenerAdapter(this));
		getContentPane().add(xorChars(""), browser.getComponent());
		// The frame is made 16 pixels taller than the content height, so the default 600x400 opens
		// as 600x416.
		setSize(width, height + 16);
		setVisible(true);
	}

	/**
	 * Hides the frame, destroys the browser through BrowserFactory, clears the reference, then
	 * disposes the frame.
	 */
	public void close() {
		setVisible(false);
		BrowserFactory.destroyBrowser(browser);
		browser = null;
		dispose();
	}

	public void onNewWindow(WindowEvent e) {
		// The new popup takes this frame's browser as its parent.
		new MozillaPopupLinux(browser, e.getPopupBrowser());
	}

	public void onWindowDestroy(WindowEvent e) {
		close();
	}

	/**
	 * The stored size is updated before resizing, so 800x500 gives an 800x516 frame.
	 */
	public void onWindowResize(WindowEvent e) {
		width = e.getWidth();
		height = e.getHeight();
		setSize(width, height + 16);
		validate();
	}
	
	private static String xorChars(String s) {
		char[] cArray = s.toCharArray();
		for(int i = 0; i < cArray.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 39; break;
				case 1: key = 76; break;
				case 2: key = 39; break;
				case 3: key = 54; break;
				default: key = 37; break;
			}
			cArray[i] = (char)(cArray[i] ^ key);
		}
		return new String(cArray);
	}
}
