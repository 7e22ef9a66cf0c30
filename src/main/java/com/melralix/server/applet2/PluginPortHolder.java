package com.melralix.server.applet2;

import com.melralix.server.applet2.a.AppletComponentHolder;

import java.awt.Component;

/**
 * The container of a controller's applet: the plug-in's port shows it; the page's scripts get
 * it as the instance's root object once it is made, and the canvas's applet listeners hear of
 * it once it has started.
 */
class PluginPortHolder implements AppletContainer {

	private final AppletPluginController controller;

	private final AppletPluginPort port;

	PluginPortHolder(final AppletPluginController controller, final AppletPluginPort port) {
		this.controller = controller;
		this.port = port;
	}

	/**
	 * Components go straight to the plug-in's port, which is what shows them.
	 */
	public void addComponent(final Component component) {
		port.addComponent(component);
	}

	public void removeComponent(final Component component) {
		port.removeComponent(component);
	}

	/**
	 * Attaching registers the applet with the controller's scripting, which is how the page's
	 * scripts reach it as the root object.
	 */
	public void attach(final AppletComponentHolder applet) {
		AppletPluginController.getScripting(controller).registerListener(applet);
	}

	/**
	 * Detaching hands the applet to the port's forwardEvent; nothing here touches the scripting
	 * registration.
	 */
	public void detach(final AppletComponentHolder applet) {
		port.forwardEvent(applet);
	}
}
