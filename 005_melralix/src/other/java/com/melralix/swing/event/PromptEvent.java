package com.melralix.swing.event;

import java.util.EventObject;

/**
 *
 * The PromptEvent describes a dialog about to be displayed. Listeners of this event
 * can block the dialog. <p/>
 *
 * The event contains the type of dialog and the title text.
 * For alert messages and confirm messages, the dialogText is the alert body.
 * For file dialogs, the dialogText is the filename.
 *
 * This event also carries the value of the dialog's checkbox.
 * <p/>
 * The event contains the following information:<p/>
 * <p/>
 * <li>The type of dialog displayed
 * <li>The text associated with this event
 * <li>The title text, the button texts, the URL, the user name and password
 * and the checkbox value.
 * <li>Block Dialog. If set to true, the dialog is blocked.
 * <li>Button Result.
 */
public class PromptEvent extends EventObject {
  public static final int AllowAlert = 0;
  public static final int AlertCheck = 1;
  public static final int AllowConfirm = 2;
  public static final int AllowConfirmCheck = 3;
  public static final int AllowConfirmEx = 4;
  public static final int AllowPromptPassword = 5;
  public static final int AllowPromptUsernameAndPassword = 6;
  public static final int AllowPrompt = 7;
  public static final int AllowPromptSaveToDisk = 8;

  public static final int DIALOG_ALERT = 0;
  public static final int DIALOG_ALERT_CHECK = 1;
  public static final int DIALOG_CONFIRM = 2;
  public static final int DIALOG_CONFIRM_CHECK = 3;
  public static final int DIALOG_CONFIRM_EX = 4;
  public static final int DIALOG_PROMPT_PASSWORD = 5;
  public static final int DIALOG_PROMPT_USERNAME_AND_PASSWORD = 6;
  public static final int DIALOG_PROMPT = 7;
  public static final int DIALOG_SAVE_TO_DISK = 8;

  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_YES = 3;
  public static final int BUTTON_NO = 4;

  /**
   * Specifies the Type of dialog
   */
  protected int DialogType = DIALOG_ALERT;
  protected boolean result = false;
	protected String userName;
	protected String password;
  protected String strDialogTitle;
  protected String strDialogText;
  protected String strCheckMessage;
  protected String strButton0Title;
  protected String strButton1Title;
  protected String strButton2Title;
  protected String url;
  protected boolean bCheckValue = false;
  protected int iResult = 0;

  /**
   * Blocks the prompt dialog and sets the button result to BUTTON_OK
   * if no result was set yet.
   *
   * @see #getBlockPromptDialog
   */
  public void blockPromptDialog() {
    result = true;
    if (iResult != 0) return;
    iResult = 1;//this is BUTTON_OK
  }


  /**
   * Returns the status of the block event
   *
   * @see #blockPromptDialog
   */
  public boolean getBlockPromptDialog() {
    return result;
  }

  /**
   * Constructs a PromptEvent.
   *
   * @param source     The object on which the PromptEvent initially
   *                   occurred.
   * @param dialogType The type of dialog this event presents
   */
  public PromptEvent(Object source, int dialogType) {
    super(source);
    DialogType = dialogType;
  }

  /**
   * @param source         The object on which the PromptEvent initially
   *                       occurred.
   * @param dialogType     The type of dialog this event presents
   * @param dialogTitle    The title of the dialog
   * @param dialogText     The text of the dialog
   * @param checkText      The text next to the checkbox
   * @param button0Text    The text of Button number 0
   * @param button1Text    The text of Button number 1
   * @param button2Text    The text of Button number 2
   * @param url            The URL of the page that initiated this dialog box
   */
  public PromptEvent(Object source, int dialogType, String dialogTitle, String dialogText, String checkText, String button0Text, String button1Text, String button2Text, String url) {
    this(source, dialogType);

    this.strDialogTitle = dialogTitle;
    this.strDialogText = dialogText;
    this.strCheckMessage = checkText;
    this.strButton0Title = button0Text;
    this.strButton1Title = button1Text;
    this.strButton2Title = button2Text;
    this.url = url;
  }


  /**
   * Returns the dialog type
   *
   * @return the dialog type
   */
  public int getDialogType() {
    return DialogType;
  }

  /**
   * Sets the dialog type
   *
   * @param dialogType the dialog type
   */
  public void setDialogType(int dialogType) {
    this.DialogType = dialogType;
  }


	public String getPassword() {
    return password;
	}

  public String getUserName() {
    return userName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Returns the Dialog's title
   *
   * @return the Dialog title
   */
  public String getDialogTitle() {
    return strDialogTitle;
  }

  /**
   * Returns the Dialog's text
   *
   * @return the dialog text
   */
  public String getDialogText() {
    return strDialogText;
  }


  /**
   * Returns the text associated with the checkbox
   *
   * @return the text associated with the checkbox
   */
  public String getCheckText() {
    return strCheckMessage;
  }

  /**
   * Returns the value of the checkbox on the dialog
   *
   * @return the checkbox value
   */
  public boolean getCheckValue() {
    return bCheckValue;
  }

  /**
   * Sets the value of the checkbox on the dialog
   *
   * @param bValue the new checkbox value
   */
  public void setCheckValue(boolean bValue) {
    bCheckValue = bValue;
  }

  /**
   * Returns Button 0's text
   *
   * @return Button 0's text
   */
  public String getButton0Title() {
    return strButton0Title;
  }

  /**
   * Returns Button 1's text
   *
   * @return Button 1's text
   */
  public String getButton1Title() {
    return strButton1Title;
  }

  /**
   * Returns Button 2's text
   *
   * @return Button 2's text
   */
  public String getButton2Title() {
    return strButton2Title;
  }

  /**
   * returns the button result of the dialog
   * such as BUTTON_OK and BUTTON_CANCEL
   */
  public int getButtonResult() {
    return iResult;
  }

  /**
   * sets the button result of the dialog, such as BUTTON_OK and BUTTON_CANCEL,
   * and blocks the dialog
   *
   * @param iResult the button result
   */
  public void setButtonResult(int iResult) {
    this.iResult = iResult;
    result = true;
  }


  /**
   * Gets the file name, which is the dialog text
   */
  public String getFileName() {
    return strDialogText;
  }


  public String getURL() {
    return url;
  }

  public void setURL(String string) {
    url = string;
  }

}
