/*
 * Closes the linked Linux popup when its window receives a close request from the window system.
 */
package com.melralix.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PopupWindowListener extends WindowAdapter {
	private final MozillaPopupLinux popup;

	PopupWindowListener(MozillaPopupLinux popup) {
		this.popup = popup;
	}

	public void windowClosing(WindowEvent e) {
		this.popup.close();
	}
}
