package com.melralix.swing.event;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.image.BufferedImage;
import java.util.EventObject;

/**
 * <p>BrowserEvent is the primary event that IBrowserListener uses. 
 */
public class BrowserEvent extends EventObject
{
	private boolean loadBlocked = false;
	private String url = null;
	private String title = null;
	private String link = null;
	private String headers = null;
	private String postData = null;
	private String targetFrame = null;
	private BufferedImage favicon;
	private boolean topFrame=true;
	public static int callCount;

	/**
	 * 
	 * Creates a new instance of BrowserEvent with the supplied source.
	 * 
	 * @param source The source that instantiated the BrowserEvent.
	 */

	public BrowserEvent( Object source )
	{
		super( source );
		int tempCall = callCount;
		this.loadBlocked = false;
		if (tempCall != 0)
		{
			MozillaBrowserCanvas.debugMode++;
		}
	}

	/**
	 * 
	 * Returns the link that is being requested for browsing.
	 * 
	 * @return The Link being requested for browsing.
	 */
	public String getLink()
	{
		return link;
	}

	/**
	 * 
	 * Returns the POSTData if it is available.
	 * 
	 * @return The request's POST data (if any)
	 */
	public String getPOSTData()
	{
		return postData;
	}
	public String getHeaders()
	{
		return headers;
	}

	/**
	 * 
	 * Returns the title of the document.
	 * 
	 * @return The title of the document.
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * 
	 * Gets the URL of this event.
	 * 
	 * @return The URL of this event.
	 */
	public String getURL()
	{
		return url;
	}
	public void setURL( String url )
	{
		this.url = url;
	}

	/**
	 * 
	 * Set the link to be used.
	 * 
	 * @param link The link being requested for browsing.
	 */
	public void setLink( String link )
	{
		this.link = link;
	}
	public String getTargetFrame()
	{
		return targetFrame;
	}

	/**
	 * 
	 * Set the title to be used.
	 */
	public void setTitle( String title )
	{
		this.title = title;
	}

	public void blockLoad()
	{
		this.loadBlocked = true;
	}
	public void unBlockLoad()
	{
		this.loadBlocked = false;
	}

	public boolean getBlockLoad()
	{
		return this.loadBlocked;
	}
	public void setHeaders ( String headers )
	{
		this.headers = headers;
	}
	public void setPOSTData(String data)
	{
		this.postData = data;
	}

	/**
	 * @param newTarget The targetFrame to set.
	 */
	public void setTargetFrame( String newTarget )
	{
		this.targetFrame = newTarget;
	}
	public BufferedImage getFavicon()
	{
		return this.favicon;
	}
	public void setFavicon ( BufferedImage favicon )
	{
		this.favicon = favicon;
	}
	
	public boolean isTopFrame(){
		return topFrame;
	}
	
	public void setTopFrame(boolean topFrame){
		this.topFrame = topFrame;
	}
}
