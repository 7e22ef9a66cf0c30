package com.melralix.swing.event;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.EventObject;

/**
 * Used in handling the javascript dialog contents from the JavascriptEvent(s).
 *
 */
public class JavascriptEvent extends EventObject
{
	private String javascriptStatus = null;
	private boolean dialogBlocked = false;
	private String message;
	private String caption;
	private String errorMessage = null;
	private String sourceName = null;
	private String sourceLine = null;
	private int lineNumber;
	private int columnNumber;
	private int flags;
	
	public JavascriptEvent(Object source)
	{
		super(source);
	}
	
	public JavascriptEvent( Object source, String errorMessage, String sourceName, String sourceLine, int lineNumber, int columnNumber, int flags )
	{
		super(source);
		int tempCall = BrowserEvent.callCount;
		this.errorMessage = errorMessage;
		this.sourceName = sourceName;
		this.sourceLine = sourceLine;
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		this.flags = flags;
		if (MozillaBrowserCanvas.debugMode != 0)
		{
			tempCall++;
			BrowserEvent.callCount = tempCall;
		}
	}
	
	/**
	 * 
	 * Sets a string that will be shown in the status bar. 
	 * 
	 */
	public void setJavascriptStatus ( String status )
	{
		this.javascriptStatus = status;
	}
	
	/**
	 * 
	 * Returns the javascript status.
	 * 
	 */
	public String getJavascriptStatus()
	{
		return this.javascriptStatus;
	}
	
	/**
	 * 
	 * Block the dialog from this specific Javascript dialog request.
	 * 
	 */
	public void blockDialog()
	{
		this.dialogBlocked = true;
	}
	
	/**
	 * 
	 * Whether or not to block this Javascript Dialogue request.
	 * 
	 */
	public boolean getBlockDialog()
	{
		return this.dialogBlocked;
	}

	/**
	 *
	 * Gets the caption/title of the javascript dialog popup.
	 *
	 * @return the caption text
	 */
  public String getCaption()
  {
    return this.caption;
  }

	/**
	 *
	 *Sets the caption/title of the javascript dialog popup.
	 *
	 * @param caption
	 */
  public void setCaption( String caption )
  {
    this.caption = caption;
  }

	/**
	 *
	 * Gets a message that the javascript dialog will display.
	 *
  * @return the message text
	 */
	public String getMessage()
	{
		return this.message;
	}

	/**
	 *
	 *Sets a message that the javascript dialog will display.
	 *
	 * @param message The message to set.
	 */
	public void setMessage( String message )
	{
		this.message = message;
	}
	public int getColumnNumber()
	{
		return this.columnNumber;
	}
	public String getErrorMessage()
	{
		return this.errorMessage;
	}
	public int getFlags()
	{
		return this.flags;
	}
	public int getLineNumber()
	{
		return this.lineNumber;
	}
	public String getSourceLine()
	{
		return this.sourceLine;
	}
	public String getSourceName()
	{
		return this.sourceName;
	}
}
