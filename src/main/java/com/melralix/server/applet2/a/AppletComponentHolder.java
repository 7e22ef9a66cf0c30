package com.melralix.server.applet2.a;

import java.applet.Applet;

/**
 * The applet of a plug-in instance as it is handed to the page's scripts and to the canvas's
 * applet listeners.
 */
public class AppletComponentHolder {

	private final Applet applet;

	public AppletComponentHolder(final Applet applet) {
		// The applet reference is kept as given; scripts and listeners both receive it through
		// this type.
		this.applet = applet;
	}

	public Applet getApplet() {
		return applet;
	}
}
