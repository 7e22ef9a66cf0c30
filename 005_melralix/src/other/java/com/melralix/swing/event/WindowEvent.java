package com.melralix.swing.event;

import com.melralix.swing.IBrowserCanvas;

import java.util.EventObject;

/**
 * Window event fired when a window is about to be called. 
 * 
 * Stores the URL address and the Height and Width that the new window should have.
 */
public class WindowEvent extends EventObject{
	
	
	/**
	 * URL used to create the window
	 */
	protected String URL = new String("");
	
	/**
	 * window height
	 */
	protected int height = 0;
	/**
	 * window width
	 */
	protected int width = 0;
	
	protected IBrowserCanvas popupBrowser;
	
	/**
	 * Constructs a window event object.
	 *
	 * @param source The object on which the WindowEvent initially
	 occurred.
	 * @throws IllegalArgumentException if source is null.
	 */
	public WindowEvent(Object source) {
		super(source);
	}
	
	/**
	 * Constructs a window event object.
	 *
	 * @param source The object on which the WindowEvent initially
	 occurred.
	 * @param Width The width the new window will have.
	 * @param Height The Height the new window will have
	 * @param URL The URL of the window to be opened
	 * @throws IllegalArgumentException if source is null.
	 */
	public WindowEvent(Object source, int Width, int Height, String URL) {
		super(source);
		this.height = Height;
		this.width = Width;
		this.URL = URL;
		
	}	
	
	/**
	 * Returns the height of the window to be called.
	 * @return The height the new window will have.
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * Returns the width of the window to be called.
	 * @return The width the new window will have.
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Set Dimensions of the window to be loaded.
	 * @param URL the URL of the window to be opened
	 * @param Width the width the new window will have.
	 * @param Height the Height the new window will have
	 */
	public void setDimensions(String URL, int Width, int Height) {
		this.width = Width;
		this.height = Height;
		this.URL = URL;
	}
	
	/**
	 * Gets the URL to be loaded on the new window.
	 * @return the URL of the window to open.
	 */
	public String getURL() {
		return URL;
	}
	
	
	/**
	 * Sets the URL to be loaded on the new window.
	 * @param url the URL of the window to open.
	 */
	public void setURL(String url) {
		this.URL = url;
	}
	
	/**
	 * Sets the height of the window to be loaded.
	 * @param i the height the new window will have.
	 */
		public void setHeight(int i) {
			this.height = i;
		}
	
	
	/**
	 * Sets the width of the window to be loaded.
	 * @param i the width the new window will have.
	 */
	public void setWidth(int i) {
		this.width = i;
	}
	
	
	/** Returns the top level model object for the popup window 
	 * @return IBrowserCanvas the top level model object for the popup window
	 */
    public IBrowserCanvas getPopupBrowser() {
        return popupBrowser;
    }

	/**
	 * Sets the top level model object for the popup window
	 * @param popupBrowser the top level model object for the popup window
	 */
    public void setPopupBrowser(IBrowserCanvas popupBrowser) {
        this.popupBrowser = popupBrowser;
    }

}
