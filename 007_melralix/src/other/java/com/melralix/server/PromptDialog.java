package com.melralix.server;

import com.melralix.server.util.StringUtils;
import com.melralix.swing.event.PromptEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * This class is responsible for displaying various dialogs that involve input from
 * the user (login dialogs, multi-button dialogs, etc.)
 */
class PromptDialog extends DialogFactory {

final int OPTION_NONE=0;
final int OPTION_ONE=1;
final int OPTION_TWO=2;
final int OPTION_THREE=3;



final int MIN_COLUMNS=28;//min number of columns to display message
final int MAX_COLUMNS=50;//max number of columns to display message

int buttonResult;

String userName;
String password;
boolean checkValue;
boolean hasCheckBox;
boolean hasUserNameField;
boolean hasPasswordField;
PromptEvent event;
JPasswordField passwordField;
JTextField userNameField;
JCheckBox checkBox;
JDialog dialog;

//PUBLIC METHODS
/**
 * Shows the dialog matching the event's dialog type and copies the results back into the event.
 * 
 * @param event
 */
public void showDialog(PromptEvent event) {
	switch(event.getDialogType()) {
		case 0:
			createOkDialog(event, false);
			break;
		case 1:
			createOkDialog(event, true);
			event.setCheckValue(checkValue);
			break;
		case 2:
			createTwoButtonDialog(event, false);
			event.setButtonResult(buttonResult);
			break;
		case 3:
			createTwoButtonDialog(event, true);
			event.setButtonResult(buttonResult);
			event.setCheckValue(checkValue);
			break;
		case 4:
			createMultiButtonDialog(event);
			event.setButtonResult(buttonResult);
			event.setCheckValue(checkValue);
			break;
		case 5:
			createLoginDialog(event, false, true);
			event.setPassword(password);
			event.setButtonResult(buttonResult);
			event.setCheckValue(checkValue);
			break;
		case 6:
			createLoginDialog(event, true, true);
			event.setUserName(userName);
			event.setPassword(password);
			event.setButtonResult(buttonResult);
			event.setCheckValue(checkValue);
			break;
		case 7:
			createLoginDialog(event, true, false);
			event.setUserName(userName);
			event.setButtonResult(buttonResult);
			event.setCheckValue(checkValue);
			break;
		default:
			break;
	}
}

private String buildPath(int option){
	int flag=NativeMozillaLibrary.controlFlag;
	String s= BrowserFactory.getBaseDirectory() + File.separator + decodeString("") +
				File.separator + decodeString("") + File.separator + 
				decodeString("") + File.separator + decodeString("") + 
				File.separator + decodeString("") + File.separator;
	
	// each case falls through to the next one while the control flag is set
	switch(option){
		case 0:
			s+=decodeString("");
			if(flag==0) break;
		case 1:
			s+=decodeString("");	
			if(flag==0) break;
		case 2:
			s+=decodeString("");			
			if(flag==0) break;
		case 3:
			s+=decodeString("");		
			break;
		default:
			break;
	}
	return s;
}

/**
 * Shows a message dialog with a single button and an optional check box.
 * 
 * @param event
 * @param hasCheckBox
 */
private void createOkDialog(PromptEvent event, boolean hasCheckBox) {
	
	//create the dialog object
	dialog=createDialog((Component) event.getSource());
	JTextArea messageArea=createMessageArea(dialog, event.getDialogText());

	this.event=event;
	this.hasCheckBox=hasCheckBox;

	if(this.hasCheckBox) {
		//create and setup the check box
		checkBox=new JCheckBox(event.getCheckText());
		checkBox.setSelected(event.getCheckValue());
		checkBox.setFont((new Font(decodeString(""), Font.PLAIN, 12)));
	}
	
	//create the icon label
	JLabel iconLabel=new JLabel();
	JPanel labelPanel=new JPanel();
	iconLabel.setIcon(new ImageIcon(buildPath(1)));
	iconLabel.setHorizontalAlignment(JLabel.CENTER);
	labelPanel.add(iconLabel);
	labelPanel.setPreferredSize(new Dimension(50, 50));

	//create the button
	JButton dialogButton=new JButton(decodeString(""));

	dialogButton.setMinimumSize(new Dimension(80, 25));
	dialogButton.setPreferredSize(new Dimension(80, 25));
	dialogButton.addActionListener(new OkListener(this));

	//create panels
	JPanel buttonPanel=new JPanel();
	JPanel SWTPanel=new JPanel(new BorderLayout(10, 10));
	JPanel hSpacer=new JPanel();
	hSpacer.setMinimumSize(new Dimension(5, 5));
	JPanel vSpacer=new JPanel();
	vSpacer.setMinimumSize(new Dimension(5, 5));
	buttonPanel.setMinimumSize(new Dimension(100, 45));
	buttonPanel.setPreferredSize(new Dimension(100, 45));

	//create the user interface
	buttonPanel.add(dialogButton);

	SWTPanel.add(messageArea, decodeString(""));

	if(this.hasCheckBox) {
		SWTPanel.add(checkBox, decodeString(""));
	}	

	dialog.getContentPane().setLayout(new BorderLayout(10, 10));
	dialog.getContentPane().add(hSpacer, decodeString(""));
	dialog.getContentPane().add(vSpacer, decodeString(""));
	dialog.getContentPane().add(labelPanel, decodeString(""));
	dialog.getContentPane().add(buttonPanel, decodeString(""));
	dialog.getContentPane().add(SWTPanel, decodeString(""));
	dialog.setDefaultCloseOperation(2);
	dialog.setTitle(event.getDialogTitle());
	dialog.setResizable(false);
	dialog.pack();
	centerDialog((Container) event.getSource(), dialog);
	dialogButton.requestFocus();
	dialog.setVisible(true);
}

/**
 * Shows a message dialog with two buttons and an optional check box.
 * 
 * @param event
 * @param hasCheckBox
 */
private void createTwoButtonDialog(PromptEvent event, boolean hasCheckBox) {
	//create the dialog
	dialog=createDialog((Component) event.getSource());
	JTextArea messageArea=createMessageArea(dialog, event.getDialogText());

	this.hasCheckBox=hasCheckBox;

	this.event=event;
	if(this.hasCheckBox) {
		//setup the check box
		checkBox=new JCheckBox(event.getCheckText());
		checkBox.setSelected(event.getCheckValue());
		checkBox.setFont((new Font(decodeString(""), Font.PLAIN, 12)));
	}

	
	//create the icon label
	JLabel iconLabel=new JLabel();
	JPanel labelPanel=new JPanel();
	iconLabel.setIcon(new ImageIcon(buildPath(3)));
	iconLabel.setHorizontalAlignment(JLabel.CENTER);
	labelPanel.add(iconLabel);
	labelPanel.setPreferredSize(new Dimension(50, 50));

	
	
	//create the two buttons
	JButton firstButton=new JButton(decodeString(""));
	JButton secondButton=new JButton(decodeString(""));

	//set the action listeners for the buttons
	firstButton.addActionListener(new FirstButtonListener(this));
	secondButton.addActionListener(new SecondButtonListener(this));

	//create the panels to hold button and message area
	JPanel buttonPanel=new JPanel();
	JPanel SWTPanel=new JPanel(new BorderLayout(10, 10));
	JPanel hSpacer=new JPanel();
	hSpacer.setMinimumSize(new Dimension(10, 10));
	JPanel vSpacer=new JPanel();
	vSpacer.setMinimumSize(new Dimension(10, 10));

	//build the user interface
	buttonPanel.add(firstButton);
	buttonPanel.add(secondButton);

	buttonPanel.setMinimumSize(new Dimension(100, 45));
	buttonPanel.setPreferredSize(new Dimension(100, 45));
	SWTPanel.add(messageArea, decodeString(""));

	if(this.hasCheckBox) {
		SWTPanel.add(checkBox, decodeString(""));
	}

	dialog.getContentPane().setLayout(new BorderLayout(10, 10));
	dialog.getContentPane().add(hSpacer, decodeString(""));
	dialog.getContentPane().add(vSpacer, decodeString(""));
	dialog.getContentPane().add(labelPanel, decodeString(""));
	dialog.getContentPane().add(buttonPanel, decodeString(""));
	dialog.getContentPane().add(SWTPanel, decodeString(""));
	dialog.setDefaultCloseOperation(2);
	dialog.setTitle(event.getDialogTitle());
	dialog.setResizable(false);
	dialog.pack();
	centerDialog((Container) event.getSource(), dialog);
	equalizeButtonSizes(firstButton, secondButton);
	firstButton.requestFocus();
	dialog.setVisible(true);
}

/**
 * Shows a message dialog with up to three buttons and an optional check box.
 * 
 * @param event
 */
private void createMultiButtonDialog(PromptEvent event) {
	//create dialog
	dialog=createDialog((Component) event.getSource());
	JTextArea messageArea=createMessageArea(dialog, event.getDialogText());
	
	this.event=event;
	checkBox=new JCheckBox(event.getCheckText());
	checkBox.setSelected(event.getCheckValue());
	checkBox.setFont((new Font(decodeString(""), Font.PLAIN, 12)));
		
	//create the icon label
	JLabel iconLabel=new JLabel();
	JPanel labelPanel=new JPanel();
	iconLabel.setIcon(new ImageIcon(buildPath(3)));
	iconLabel.setHorizontalAlignment(JLabel.CENTER);
	labelPanel.add(iconLabel);
	labelPanel.setPreferredSize(new Dimension(50, 50));
	
	//setup the button panel
	JButton button0=new JButton();
	JButton button1=new JButton();
	JButton button2=new JButton();
	JPanel buttonPanel=new JPanel();
	buttonPanel.setMinimumSize(new Dimension(100, 45));
	buttonPanel.setPreferredSize(new Dimension(100, 45));

	String button0Text=event.getButton0Title();
	String button1Text=event.getButton1Title();
	String button2Text=event.getButton2Title();

	//make sure to display at least two buttons
	if(bothEmpty(button0Text, button1Text)) {
		button0Text=decodeString("");
		button1Text=decodeString("");
	}
	
	if(hasText(button0Text)) {
		button0=new JButton();
		setButtonText(button0, button0Text);	
		button0.addActionListener(new Button0Listener(this));
		buttonPanel.add(button0);
	}

	if(hasText(button1Text)) {
		button1=new JButton();
		setButtonText(button1, button1Text);
		button1.addActionListener(new Button1Listener(this));
		buttonPanel.add(button1);
	}
			
	if(hasText(button2Text)) {
		button2=new JButton();
		setButtonText(button2, button2Text);
		button2.addActionListener(new Button2Listener(this));
		buttonPanel.add(button2);
	}

	JPanel SWTPanel=new JPanel(new BorderLayout(0, 10));
	SWTPanel.add(messageArea, decodeString(""));
	if(event.getCheckText()!=null && event.getCheckText().length()>0){
		SWTPanel.add(checkBox, decodeString(""));
	}

	JPanel vSpacer=new JPanel();
	vSpacer.setMinimumSize(new Dimension(5, 5));
	dialog.getContentPane().setLayout(new BorderLayout(10, 10));
	dialog.getContentPane().add(vSpacer, decodeString(""));
	dialog.getContentPane().add(labelPanel, decodeString(""));
	dialog.getContentPane().add(buttonPanel, decodeString(""));
	dialog.getContentPane().add(SWTPanel, decodeString(""));
	dialog.setDefaultCloseOperation(2);
	String dialogTitle=event.getDialogTitle();

	if(dialogTitle==null || "".equals(dialogTitle)) {
	   dialogTitle=decodeString("");
	}

	dialog.setTitle(dialogTitle);

	dialog.setResizable(false);
    	dialog.pack();

	int glyphHeight;
	int buttonWidth=button0.getWidth();
	int buttonHeight=button0.getWidth();
	buttonWidth+=button1.getWidth();
	if(buttonHeight<button1.getWidth()){
		buttonHeight=button1.getWidth();
	}
	buttonWidth+=button2.getWidth();
	if(buttonHeight<button2.getWidth()){
		buttonHeight=button2.getWidth();
	}
	glyphHeight=button0.getHeight();
	if(glyphHeight<button1.getHeight()){
		glyphHeight=button1.getHeight();
	}
	if(glyphHeight<button2.getHeight()){
		glyphHeight=button2.getHeight();
	}

	int glyphChars=(buttonWidth/7)-3;

	if(glyphChars>MAX_COLUMNS) {
		messageArea.setColumns(MAX_COLUMNS);
		if(NativeMozillaLibrary.controlFlag!=0 && glyphChars>messageArea.getColumns()) {
			messageArea.setColumns(glyphChars);
		}
	}
	else if(glyphChars>messageArea.getColumns()) {
	   	messageArea.setColumns(glyphChars);
	}
	button0.requestFocus();
	dialog.pack();

	Dimension buttonPreferredSize=new Dimension(buttonHeight, glyphHeight);

	button0.setPreferredSize(buttonPreferredSize);
	button1.setPreferredSize(buttonPreferredSize);
	button2.setPreferredSize(buttonPreferredSize);
	button0.setSize(buttonPreferredSize);
	button1.setSize(buttonPreferredSize);
	button2.setSize(buttonPreferredSize);
	centerDialog((Container) event.getSource(), dialog);
	dialog.setVisible(true);
}

/**
 * Shows a login dialog with an optional user name field, an optional password field
 * and an optional check box.
 * 
 * @param event
 * @param hasUserName
 * @param hasPassword
 */
private void createLoginDialog(PromptEvent event, boolean hasUserName, boolean hasPassword) {
	//create the dialog
	dialog=createDialog((Component) event.getSource());
	
	Font smallFont=new Font(decodeString(""), Font.PLAIN, 12);

	// *create components*
	JButton    firstButton = new JButton(decodeString(""));
	JButton    secondButton= new JButton(decodeString(""));
	JLabel messageLabel = new JLabel();
	JLabel userLabel = new JLabel();
	JLabel passLabel = new JLabel();
	JPanel  buttonPanel     = new JPanel();

	JPanel lcPanel      = new JPanel();
	JPanel spacerPanel  = new JPanel();
	JPanel rcPanel      = new JPanel();
	JPanel fillerPanel1 = new JPanel();
	JPanel fillerPanel2 = new JPanel();
	

    // *initialize components*
	JTextArea messageArea=createMessageArea(dialog, event.getDialogText());

	this.event=event;
	this.hasUserNameField=hasUserName;
	this.hasPasswordField=hasPassword;

	this.hasCheckBox=hasText(this.event.getCheckText());
	if(this.hasCheckBox) {
		checkBox=new JCheckBox(this.event.getCheckText());
		checkBox.setSelected(event.getCheckValue());
		checkBox.setFont(smallFont);		
	}

	dialog.setDefaultCloseOperation(2);     
	dialog.setResizable(false);
	dialog.setTitle(event.getDialogTitle());
	dialog.setSize(500, 210);

	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	buttonPanel.add(firstButton);
	buttonPanel.add(secondButton);
	buttonPanel.setMinimumSize(new Dimension(100,45));
	buttonPanel.setPreferredSize(new Dimension(100,45));

	//setup the label
	messageLabel.setIcon(new ImageIcon(buildPath(3)));
	messageLabel.setHorizontalAlignment(JLabel.CENTER);

	//add the label to the panel
	lcPanel.add(messageLabel);
	lcPanel.setPreferredSize(new Dimension(50, 50));

	rcPanel.setLayout(new GridBagLayout());
	spacerPanel.setLayout(new GridBagLayout());
	spacerPanel.setMinimumSize(new Dimension(406, 133));
 
	// *set contents of textArea*
	messageArea.setText(event.getDialogText());

	GridBagConstraints areaConstraints = new GridBagConstraints(); 
	areaConstraints.anchor=  GridBagConstraints.WEST;
	areaConstraints.insets = new Insets(3, 3, 3, 3);
	spacerPanel.add(messageArea, areaConstraints);

	// *set listeners*
	firstButton.addActionListener(new LoginOkListener(this));
	secondButton.addActionListener(new LoginCancelListener(this));

	if(this.hasUserNameField) {
		userNameField = new JTextField();
		userNameField.setText(this.event.getUserName());
		userNameField.addActionListener(new UserNameEnterListener(this));

		GridBagConstraints userNameConstraints = new GridBagConstraints(); 
		userNameConstraints.gridx = 0;
		userNameConstraints.gridy = 2;
		userNameConstraints.fill = GridBagConstraints.HORIZONTAL;
		userNameConstraints.anchor= GridBagConstraints.WEST;
		userNameConstraints.insets = new Insets(3, 3, 3, 3);

		spacerPanel.add(userNameField, userNameConstraints);
		
		if(this.hasPasswordField) {
			userLabel.setText(decodeString(""));			
			
			userLabel.setFont(smallFont);
			GridBagConstraints userLabelConstraints = new GridBagConstraints(); 
			userLabelConstraints.gridx = 0;
			userLabelConstraints.gridy = 1;
			userLabelConstraints.anchor= GridBagConstraints.WEST;
			userLabelConstraints.insets = new Insets(8, 3, 3, 3);
			spacerPanel.add(userLabel, userLabelConstraints);
		}
	}
	
	if(this.hasPasswordField) {
		if(this.hasUserNameField){
			passLabel.setText(decodeString(""));			
			
			passLabel.setFont(smallFont);

			GridBagConstraints passLabelConstraints = new GridBagConstraints(); 
			passLabelConstraints.gridx = 0;
			passLabelConstraints.gridy = 3;
			passLabelConstraints.anchor= GridBagConstraints.WEST;
			passLabelConstraints.insets = new Insets(8, 3, 3, 3);

			spacerPanel.add(passLabel, passLabelConstraints);
		}

		passwordField = new JPasswordField();
        passwordField.addActionListener(new PasswordEnterListener(this));

		GridBagConstraints passwordFieldConstraints = new GridBagConstraints(); 
		passwordFieldConstraints.gridx = 0;
		passwordFieldConstraints.gridy = 4;
		passwordFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
		passwordFieldConstraints.anchor= GridBagConstraints.WEST;
		passwordFieldConstraints.insets = new Insets(3, 3, 3, 3);

		spacerPanel.add(passwordField, passwordFieldConstraints);
    }

	if(hasCheckBox) {
		GridBagConstraints checkBoxLabelConstraints= new GridBagConstraints(); 
		checkBoxLabelConstraints.gridx = 0;
		checkBoxLabelConstraints.gridy = 5;
		checkBoxLabelConstraints.anchor= GridBagConstraints.WEST;
		checkBoxLabelConstraints.insets = new Insets(8, 3, 3, 3);
		spacerPanel.add(checkBox, checkBoxLabelConstraints);
	}

    GridBagConstraints rcConstraints = new GridBagConstraints(); 
	rcConstraints.anchor= GridBagConstraints.NORTHWEST;
	rcPanel.add(spacerPanel, rcConstraints);
	
	dialog.getContentPane().add(rcPanel, decodeString(""));
	dialog.getContentPane().add(fillerPanel2, decodeString(""));
	dialog.getContentPane().add(fillerPanel1, decodeString(""));
	dialog.getContentPane().add(buttonPanel, decodeString(""));
	dialog.getContentPane().add(lcPanel, decodeString(""));
	dialog.pack();
	equalizeButtonSizes(firstButton, secondButton);

	//no focus
	centerDialog((Container) event.getSource(), dialog);
	dialog.setVisible(true);
}
/**
 * Gives both buttons the size of the wider one.
 * 
 * @param firstButton
 * @param secondButton
 */
private void equalizeButtonSizes(JButton firstButton, JButton secondButton) {
	Dimension buttonSize=new Dimension();
	//equalize the size of all the buttons		
if(firstButton.getWidth()>secondButton.getWidth()) {
	buttonSize.setSize(firstButton.getWidth(), firstButton.getHeight());
	
	if(NativeMozillaLibrary.controlFlag!=0){			
		buttonSize.setSize(secondButton.getWidth(), secondButton.getHeight());
	}
}
 else {
	buttonSize.setSize(secondButton.getWidth(), secondButton.getHeight());
 }

firstButton.setPreferredSize(buttonSize);
secondButton.setPreferredSize(buttonSize);
firstButton.setSize(buttonSize);
secondButton.setSize(buttonSize);
}

/**
 * Sets the button text, removing the first '&' and using its position as the mnemonic index.
 * 
 * @param myButton
 * @param myText
 */
private void setButtonText(JButton myButton, String myText) {
	String buttonText = myText;

	int ampPosition = myText.indexOf('&');

	if(ampPosition != -1){
		String tempText = myText.substring(0,ampPosition);
		tempText += myText.substring(ampPosition+1);	
		buttonText = tempText;
	}
	myButton.setText(buttonText);
	myButton.setDisplayedMnemonicIndex(ampPosition);
}

/**
 * Creates a read-only, wrapping text area for the message and adds it to the dialog.
 * 
 * @param dialog
 * @param text
 *
 * @return the message area
 */
private JTextArea createMessageArea(JDialog dialog, String text) {
	JTextArea messageArea=new JTextArea(text);
	messageArea.setFont((new Font(decodeString(""), Font.PLAIN, 12)));
	messageArea.setWrapStyleWord(true);
	messageArea.setLineWrap(true);
	messageArea.setEditable(false);
	messageArea.setFocusable(false);
	messageArea.setOpaque(false);

	Color c=UIManager.getDefaults().getColor(decodeString(""));

	if(c!=null) {
		messageArea.setBackground(new Color(c.getRGB()));
	}

	messageArea.setBorder(null);

	int numChars=(text.length()/2);
	int myColumns=numChars+3;

	if(myColumns<MIN_COLUMNS) {
		messageArea.setColumns(MIN_COLUMNS);
	}
	else if(myColumns>MAX_COLUMNS) {
		messageArea.setColumns(MAX_COLUMNS);
	}			
	else {
		messageArea.setColumns(myColumns);
	}

	dialog.getContentPane().add(messageArea);
	dialog.pack();
	
	return messageArea;
}

/**
 * @param string1
 * @param string2
 *
 * @return true if both strings are empty
 */
private static boolean bothEmpty(String string1, String string2) {
	return(StringUtils.isEmpty(string1) && StringUtils.isEmpty(string2));
}

/**
 * @param s
 *
 * @return true if the string is not empty
 */
private static boolean hasText(String s) {
	return !StringUtils.isEmpty(s);
}
  private static String  decodeString(String s) {
    char[] strChars = s.toCharArray();
       for(int i=0, len=strChars.length; i<len; i++)
       {
         strChars[i]= (char)(
         strChars[i] ^
       
           ( i%5 == 1 ? 0x2E :
                       ( i%5 == 2 ? 0x7A :
            
                           ( i%5 == 3 ? 0x5E :
                               ( i%5 == 0 ? 0x42 : 0x49 ))))   
            );
   }
   return new String(strChars);
   }
}
