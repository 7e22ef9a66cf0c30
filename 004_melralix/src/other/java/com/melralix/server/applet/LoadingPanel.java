/*
 * Supplies the component shown while an applet loads; it is built lazily on first request and then
 * reused.
 */
package com.melralix.server.applet;

import com.melralix.swing.applet.IAppletLoadingPanel;

import java.awt.Component;

public class LoadingPanel implements IAppletLoadingPanel {

	
	LoadingComponent panel = null;
	
	String appletName = "";
	
	
	public Component createLoadingPanel() {

		// The name is read only here, so a setAppletName call after the first creation does not
		// change the existing component.
		if (this.panel == null)
			this.panel = new LoadingComponent(this.appletName);

		return this.panel;

	}

	public void setAppletName(String name) {
		
		this.appletName=name;
		
	}

}
