package com.melralix.swing.event;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.image.BufferedImage;
import java.util.EventObject;

/**
 * Browser event carrying the URL, title, link, headers and POST data of a page load.
 * The load may be blocked if necessary.
 */
public class BrowserEvent extends EventObject{
	
	
	/**
	 * URL used by the event
	 */
	protected String url;
	
	/**
	 * Title of page being loaded
	 */
	protected String title;
	
	/**
	 * current page link
	 */
	protected String link;
	
	/**
	 * headers used by this request, if any
	 */
	protected String headers;
	
	/**
	 * Posted form data, if any
	 */
	protected String postData;
	
	protected String targetFrame = null;
	
	/**
	 * Block event?
	 */
	protected boolean result = false;

	/**
	 * Mouse position
	 */
	protected int x,y;
    
    /**
     *  Transaction id of the request
     */
    protected int transactionId = 0;
    
    protected java.awt.image.BufferedImage favicon;
    
    /**
     *  Top frame indicator
     */
    protected boolean topFrame = true;

    public static int constructionCount;
    
    
	/**
	 * Constructs a browser event object.
	 *
	 * @param source The object on which the BrowserEvent initially
	 occurred.
	 * @throws IllegalArgumentException if source is null.
	 */
	public BrowserEvent(Object source) {
		super(source);
        int c = constructionCount;
        this.result = false;
        if (MozillaDOMWRSupports.enabled) constructionCount = c + 1;
	}
	
	/**
	 * Returns the URL for this event
	 */
	public String getURL() {
		return url;
	}
	
	/**
	 * 
	 * Sets the URL for this event
	 * @param strURL the URL for this event
	 */
	public void setURL(String strURL) {
		this.url = strURL;
	}
	
	/**
	 * 
	 * Returns the document's title.
	 * @return the page title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * 
	 * Sets the document's title.
	 * @param t the page title
	 */
	public void setTitle(String t) {
		this.title = t;
	}
	
	
	/**
	 * 
	 * Returns the frame's link.
	 * @return the current page link
	 */
	public String getLink() {
		return link;
	}
	
	/**
	 * 
	 * Returns the data posted for this request, in URL encoded form as:
	 *   name1=value1&name2=value2&...
	 * @return the posted data, if any
	 */
	public String getPOSTData() {
		return postData;
	}
	
	/**
	 * 
	 * Returns the headers used for this request, if any, 
	 * in standard HTTP headers format, e.g:
	 * 		"Cookie: __uniqueid=KB6ZDe8Ab4hIDI8q5WpDwwX0IstAgPRV\r\nPassword=mypasswd\r\n"
	 * @return the headers used for this request, if any, 
	 * in standard HTTP headers format.
	 */
	public String getHeaders() {
		return headers;
	}
	
	
	/**
	 * 
	 * Sets the frame's link.
	 * @param link the current page link
	 */
	public void setLink(String link) {
		this.link = link;
	}
	
	/**
	 * 
	 * Returns the target frame, or null if none was set.
	 * @return the target frame or null
	 */
	public String getTargetFrame() {
		return targetFrame;
	}
	
	/**
	 * Blocks the BrowserEvent event
	 * @see #unBlockLoad
	 */
	public void blockLoad() {
		result = true;
	}
	
	/**
	 * Unblocks the BrowserEvent event
	 * @see #blockLoad
	 */
	public void unBlockLoad() {
		result = false;
	}
	
	
	/**
	 * 
	 * Returns the status of the BrowserEvent event
	 * @see #blockLoad
	 * @see #unBlockLoad
	 * @return true if the event was blocked
	 */
	public boolean getBlockLoad() {
		return result;
	}
	
	/**
	 * 
	 * Sets the headers for this request,
	 * in standard HTTP headers format, as named pairs, e.g:
	 * "Cookie: uniqueid=KB6ZDe8Ab4hIDI8q5WpDwwX0IstAgPRV\r\nPassword: mypasswd\r\n"
	 * @param headers the headers used for this request, if any, 
	 * in standard HTTP headers format.
	 */
	public void setHeaders(String headers) {
		this.headers = headers;
	}
	
	
	
	/**
	 * Sets the data posted for this request, in URL encoded form as:
	 *   name1=value1&name2=value2&...
	 * @param postData the posted data, if any
	 */
	public void setPOSTData(String postData) {
		this.postData = postData;
	}
	
	
	/**
	 * Sets the target frame
	 * @param strTargetFrame target frame name or null
	 */
	public void setTargetFrame(String strTargetFrame) {
		this.targetFrame = strTargetFrame;
	}
	
	
	/**
	 * Returns the mouse x position.
	 * @return the mouse x position
	 */
	public int getX() {
		return x;
	}
	
	
	/**
	 * Returns the mouse y position.
	 * @return the mouse y position
	 */
	public int getY() {
		return y;
	}
	
	
    /**
	 * @param x the mouse x position
	 */
	public void setX(int x) {
		this.x = x;
	}
	
	/**
	 * @param y the mouse y position
	 */
	public void setY(int y) {
		this.y = y;
	}


    /**
     * Returns the id of the current POST transaction, or zero if none was set.
     * @return the current POST transaction id, or zero
     */
	public int getTransactionId() {
		return transactionId;
	}

    /**
     * Sets the current POST transaction ID.
     *
     * @param transactionId the transaction id
     */
	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}

    /**
     * Returns the favicon image if available. Otherwise returns null.
     * @return the favicon image
     * @see java.awt.image.BufferedImage
     */
	public java.awt.image.BufferedImage getFavicon() {
		return favicon;
	}

	public void setFavicon(java.awt.image.BufferedImage favicon) {
		this.favicon = favicon;
	}


    /**
     * This method can be used to determine if the event origin was from the top frame
     * or from an internal frame.
     * @return true if from top frame, false otherwise
     */
    public boolean isTopFrame() {
		return topFrame;
	}

	public void setTopFrame(boolean topFrame) {
		this.topFrame = topFrame;
	}


}
