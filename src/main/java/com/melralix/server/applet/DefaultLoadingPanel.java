package com.melralix.server.applet;

import com.melralix.swing.applet.IAppletLoadingPanel;

import java.awt.Component;

/**
 * The default and built-in loading panel for applets
 * 
 */
public class DefaultLoadingPanel implements IAppletLoadingPanel
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	/** Single instance of the panel */
	LoadingPanel panel = null;
	
	/** Applet name */
	String appletName = "";

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Creates and returns the loading panel
     * 
     * @return loading panel
	 */
	public Component createLoadingPanel()
	{
		if (panel == null)
		{
			panel = new LoadingPanel(appletName);
		}
		return panel;
	}
	
	/**
	 * Assigns the applet name/class name to visualise the message
     * 
     * @param name
     *            applet name
	 */
	public void setAppletName(String name)
	{
		appletName = name;
	}
}
