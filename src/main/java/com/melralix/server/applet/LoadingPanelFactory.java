package com.melralix.server.applet;

import com.melralix.swing.applet.IAppletLoadingPanel;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

/**
 * This factory creates the DefaultLoadingPanel for applets
 * 
 */
public class LoadingPanelFactory implements IAppletLoadingPanelFactory
{
	/**
	 * Creates and returns the loading panel
	 */
	public IAppletLoadingPanel createNewAppletLoadingPanel()
	{
		return new DefaultLoadingPanel();
	}
}
