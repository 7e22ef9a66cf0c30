package com.melralix.swing.dom;

import com.melralix.swing.event.ScrollPositionListener;

public interface IDocument{ 
	public IElement getActiveElement();
	public String getAlinkColour();
	public void putAlinkColour(String colour);
	public IElementCollection getAll();
	public IElementCollection getAnchors();
	public IElementCollection getApplets();
	public String getBgColour();
	public void putBgColour(String colour);
	public IElement getBody(); 
	public String getCharSet();
	public void close();
	/**
	 * Gets cookie on the page.
	 * @return Cookie.
	 */
	public String getCookie();
	public void putCookie(String cookie);
	
	public IElement createElement(String tagName);
	
	public String getDefaultCharSet();
	/**
	 * Gets the domain from which the browser has received the page.
	 * @return Domain name.
	 */
	public String getDomain();
	public IElement elementFromPoint(long x, long y);
	
	public IElementCollection getEmbeds();
	public String getFgColour();
	public void putFgColour(String colour);
	public String getFileModifiedDate();
	public IElementCollection getForms();
	public IDocument[] getChildFrames();
	public IElementCollection getImages();
	public String getLinkColour();
	
	
	public void putLinkColour(String colour);
	public IElementCollection getLinks();
	public String getMimeType();
	public String getNameProp();
	public IElementCollection getPlugins();
	
	public String getProtocol();
	/**
	 * Gets a value specifying the URL of the document which contains the link that the user clicked to access the
	 * active document.
	 * 
	 * @return String containing the URL of the document which contains the link that the user clicked to access the
	 * active document.
	 */
	public String getReferrer();
	public IElementCollection getScripts();
	public String getSecurity();
	
	public IStyleSheet[] getStyleSheets();
	public String getTitle();
	public void putTitle(String title);
	public String toString();
	public String getURL();
	public void putURL(String url);
	public String getVlinkColour();
	public void putVlinkColour(String colour);
	public void open();
	public void write(String text);
	public void writeln(String text);
	/**
	 * Gets a string containing the text of the current selection.
	 * @return the text of the current selection.
	 */
	public String getSelectedText();
	public IRange createRange();
	public IRange getSelectionAsRange();
	public IElement getElementById(String id);
	public boolean equals(IDocument o);
	public void addScrollPositionListener(ScrollPositionListener pl);
	public void removeScrollPositionListener(ScrollPositionListener pl);
	
	public void scrollTo(long x, long y);
	public void execCommand(String command, boolean uiMode, String parameters);

	
	public String getDocumentSource(); 	
	
	public void deleteSelectedText();
	
}
