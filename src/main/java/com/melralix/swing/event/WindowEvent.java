package com.melralix.swing.event;

import com.melralix.swing.IBrowserCanvas;

import java.util.EventObject;

/**
 * WindowEvent is used in all information completely related to new windows. 
 * This is relevant to Javascript/window.open pages.
 *
 */

public class WindowEvent extends EventObject
{
	private String url = new String( "" );
	private int height = 0;
	private IBrowserCanvas popupBrowser;

	private int width = 0;
	
	/**
	 * 
	 * Creates a new instance of WindowEvent with the supplied source.
	 * 
	 * @param source the source that instantiated the WindowEvent.
	 */
	public WindowEvent( Object source )
	{
		super( source );
	}
	
	/**
	 * 
	 * Creates a new instance of WindowEvent with the supplied source.
	 * 
	 * @param source The source that instantiated the WindowEvent.
	 * @param width The window width.
	 * @param height The window height.
	 * @param url The URL being requested for a new window to be opened at.
	 */
	
	public WindowEvent(Object source, int width, int height, String url)
	{
		super( source );
		this.height = height;
		this.width = width;
		this.url = url;
	}

	/**
	 * 
	 * Gets the height of the destination frame for a newly requested window
	 * 
	 * @return The height of the window requested.
	 */
	public int getHeight()
	{
		return this.height;
	}
	
	/**
	 * 
	 * Gets the width of the destination frame for a newly requested window
	 * 
	 * @return The width of the window requested.
	 */
	public int getWidth()
	{
		return this.width;
	}
	
	public void setDimensions( String url, int width, int height )
	{
		this.width = width;
		this.height = height;
		this.url = url;
	}
	
	public String getURL()
	{
		return this.url;
	}
	
	public void setURL( String url )
	{
		this.url = url;
	}
	
	public void setHeight( int height )
	{
		this.height = height;
	}
	
	public void setWidth( int width )
	{
		this.width = width;
	}
	/**
	 * 
	 * Gets the IBrowserCanvas associated with a new opening or closing popup window event
	 * 
	 * @return The IBrowserCanvas of the window being operated on.
	 */
	public IBrowserCanvas getPopupBrowser()
	{
		return this.popupBrowser;
	}

	public void setPopupBrowser( IBrowserCanvas browser )
	{
		this.popupBrowser = browser;
	}
	
}
