/*
 * Hands out a fresh LoadingPanel on each call, so every applet gets its own lazily built loading
 * component.
 */
package com.melralix.server.applet;

import com.melralix.swing.applet.IAppletLoadingPanel;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

public class LoadingPanelFactory implements IAppletLoadingPanelFactory {

	public IAppletLoadingPanel createNewAppletLoadingPanel() {

		return new LoadingPanel();

	}

}
