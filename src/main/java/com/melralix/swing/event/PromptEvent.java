package com.melralix.swing.event;

import java.util.EventObject;

/**
 *<p>
 *Used in handling the javascript dialog contents.
 *
 */
public class PromptEvent extends EventObject
{
	/**
	 * An alert dialog (only OK is displayed)
	 */
	public final static int DIALOG_ALERT = 0;
	/**
	 * An alert dialog with a checkbox (only OK is displayed)
	 */
	public final static int DIALOG_ALERT_CHECK = 1;
	/**
	 * A confirmation dialog (OK, Cancel displayed)
	 */
	public final static int DIALOG_CONFIRM = 2;
	/**
	 * A confirmation dialog with a checkbox (OK, Cancel displayed)
	 */
	public final static int DIALOG_CONFIRM_CHECK = 3;
	/**
	 * A confirmation dialog with custom buttons (one, two or three buttons
	 * can be displayed)
	 */
	public final static int DIALOG_CONFIRM_EX = 4;
	/**
	 * A password prompt dialog (standard HTTP login)
	 */
	public final static int DIALOG_PROMPT_PASSWORD = 5;
	/**
	 * A username/password prompt dialog (standard HTTP login)
	 */
	public final static int DIALOG_PROMPT_USERNAME_AND_PASSWORD = 6;
	/**
	 * A simple input prompt
	 */
	public final static int DIALOG_PROMPT = 7;

	/**
	 * A save-to-disk dialog
	 */
	public final static int DIALOG_SAVE_TO_DISK = 8;


	/**
	 * Generated when buttonResult is 1 and can be accessed or sets using
	 * getButtonResult
	 */
	public final static int BUTTON_OK = 1;
	/**
	 * Generated when buttonResult is 2 and can be accessed or sets using
	 * getButtonResult
	 */
	public final static int BUTTON_CANCEL = 2;
	/**
	 * Generated when buttonResult is 3 and can be accessed or sets using
	 * getButtonResult
	 */
	public final static int BUTTON_YES = 3;
	/**
	 * Generated when buttonResult is 4 and can be accessed or sets using
	 * getButtonResult
	 */
	public final static int BUTTON_NO = 4;

	private int dialogType = DIALOG_ALERT;
	private boolean promptBlocked = false;
	private String userName;
	private String password;
	private String dialogTitle;
	private boolean checkValue = false;
	private String dialogText;
	private String checkText;
	private String button0Title;
	private String button1Title;
	private String button2Title;
	private String urlValue;
	private int buttonResult=0;

	/**
	 *
	 * Block the dialog from this specific Javascript dialog request.
	 *
	 */
	public void blockPromptDialog()
	{
		this.promptBlocked = true;
		if( this.buttonResult == 0 )
			this.buttonResult = BUTTON_OK;
	}

	/**
	 *
	 * Whether or not to block this Javascript Dialogue request.
	 *
	 */
	public boolean getBlockPromptDialog()
	{
		return this.promptBlocked;
	}

	public PromptEvent(Object source, int dialogType)
	{
		super(source);
		this.dialogType = dialogType;
	}

	public PromptEvent(Object source, int dialogType, String dialogTitle, String dialogText,
		String checkText, String button0Title, String button1Title, String button2Title, String urlValue )
	{
		this(source, dialogType);
		this.dialogTitle = dialogTitle;
		this.dialogText = dialogText;
		this.checkText = checkText;
		this.button0Title = button0Title;
		this.button1Title = button1Title;
		this.button2Title = button2Title;
		this.urlValue = urlValue;
	}

	public int getDialogType()
	{
		return dialogType;
	}

	public void setDialogType(int dialogType)
	{
		this.dialogType = dialogType;
	}

	public String getPassword()
	{
		return password;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setPassword( String password )
	{
		this.password = password;
	}

	public void setUserName( String userName )
	{
		this.userName = userName;
	}

	public String getDialogTitle()
	{
		return dialogTitle;
	}

	public String getDialogText()
	{
		return dialogText;
	}

	public String getCheckText()
	{
		return checkText;
	}

	public boolean getCheckValue()
	{
		return checkValue;
	}

	public void setCheckValue( boolean checked )
	{
		checkValue = checked;
	}

	public String getButton0Title()
	{
		return button0Title;
	}

	public String getButton1Title()
	{
		return button1Title;
	}

	public String getButton2Title()
	{
		return button2Title;
	}

	public int getButtonResult()
	{
		return buttonResult;
	}
	public void setButtonResult( int buttonClicked )
	{
		this.buttonResult = buttonClicked;
		this.promptBlocked = true;
	}
	public String getFileName()
	{
		return dialogText;
	}
	public String getURL()
	{
		return urlValue;
	}
	public void setURL( String URL )
	{
		urlValue = URL;
	}
}
