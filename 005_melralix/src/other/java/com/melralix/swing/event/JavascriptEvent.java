package com.melralix.swing.event;

import java.util.EventObject;

/**
 * 
 * The JavascriptEvent describes a JS dialog or a JS error message. Listeners of this event 
 * can block the dialog. <p/>
 * 
 * The JavascriptEvent contains the following information:<p/>
 * 
 * <li>The text message in the dialog.
 * <li>The dialog title.
 * <li>Block Dialog. If set to true, the dialog is blocked.
 * <li>The error message, source name, source line, line and column number and flags.
 * 
 */
public class JavascriptEvent extends EventObject{
	
	public final int JAVASCRIPT_MESSAGE_FLAG_ERROR = 0;
	public final int JAVASCRIPT_MESSAGE_FLAG_WARNING = 1;
	public final int JAVASCRIPT_MESSAGE_FLAG_EXCEPTION = 2;
	public final int JAVASCRIPT_MESSAGE_FLAG_STRICT = 4;
	
	
	/**
	 * The status string displayed in the statusbar of the parent window 
	 */
	protected String status = null;
	protected boolean result = false;
	
	protected String strMessage;
	protected String strCaption;
	protected String errorMessage;	
	protected String sourceName;
	protected String sourceLine;
	protected int lineNumber;
	protected int columnNumber;
	protected int flags;
	
	/**
	 * Constructs a JavascriptEvent.
	 *
	 * @param source The object on which the JavascriptEvent initially
	 occurred.
	 * @throws IllegalArgumentException if source is null.
	 */
	public JavascriptEvent(Object source) {
		super(source);
	}
	
	public JavascriptEvent(Object source, String strErrorMessage, String strSourceName, String strSourceLine,	int lineNumber, int columnNumber, int flags) {
		super(source);
        this.errorMessage = strErrorMessage;
        this.sourceName = strSourceName;
		this.sourceLine = strSourceLine;
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		this.flags = flags;
	}    
	
	
	
	/**
	 * 
	 * Sets the status string displayed in the statusbar of the parent window 
	 * @param status a status 
	 */
	public void setJavascriptStatus(String status) {
		this.status = status;
	}
	
	/**
	 * 
	 * Returns the status string displayed in the statusbar of the parent window 
	 * @return the JavaScript status
	 */
	public String getJavascriptStatus() {
		return status;
	}	
	
	
	/**
	 * Blocks the javascript dialog (alert, confirm, prompt, etc).
	 * @see #getBlockDialog()
	 */
	public void blockDialog() {
		result = true;
	}
	
	
    /** 
     * Returns the status of the javascript dialog event.
     * 
	 * @see #blockDialog()
	 */
	public boolean getBlockDialog() {
		return result;
	}
	
	/**
	 * Returns the text in the javascript dialog's caption (title bar).
	 * @return the dialog caption, for example "Javascript Alert"
	 */
	public String getCaption() {
		return strCaption;
	}
	
	
	/**
	 * Sets the javascript dialog caption (title bar text).
	 * @param strCaption Dialog caption text, for example "Javascript Alert"
	 */
	public void setCaption(String strCaption) {
		this.strCaption = strCaption;
	}	
	
	
	
	/**
	 * Returns the text in the javascript dialog's body/message.
	 * @return the text in the javascript dialog, for example "Alert Message"
	 */
	public String getMessage() {
		return strMessage;
	}
	
	
	/**
	 * Sets the javascript dialog body/message.
	 * @param strMessage Dialog text, for example "Alert Message"
	 */
	public void setMessage(String strMessage) {
		this.strMessage = strMessage;
	}


	/**
	 * @return columnNumber
	 */
	public int getColumnNumber() {
		return columnNumber;
	}
	
	
	/**
	 * @return errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	
	
	/**
	 * @return flags
	 */
	public int getFlags() {
		return flags;
	}
	
	
	/**
	 * @return lineNumber
	 */
	public int getLineNumber() {
		return lineNumber;
	}
	
	
	/**
	 * @return sourceLine
	 */
	public String getSourceLine() {
		return sourceLine;
	}
	
	
	/**
	 * @return sourceName
	 */
	public String getSourceName() {
		return sourceName;
	}

}
