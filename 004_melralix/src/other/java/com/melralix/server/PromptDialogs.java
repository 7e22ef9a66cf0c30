package com.melralix.server;

import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PromptDialogs extends Dialog implements PromptListener {
	final int TYPE_ALERT = 0;
	final int TYPE_CONFIRM = 1;
	final int TYPE_PROMPT = 2;
	final int TYPE_LOGIN = 3;
	final int MIN_COLUMNS = 28;
	final int MAX_COLUMNS = 50;
	
	final String placeholderText = decodeString("");
		
	int buttonResult;
	String userName;
	String password;
	boolean checkValue;
	boolean showCheckBox;
	boolean showUserName;
	boolean showPassword;
	PromptEvent event;
	JPasswordField passwordField;
	JTextField userNameField;
	JCheckBox checkBox;
	JDialog dialog;

	public void onPromptDialog(PromptEvent e) {
		switch (e.getDialogType()) {
			case 0:
				showMessageDialog(e, false); 
			break;
			
			case 1:
				showMessageDialog(e, true); 
				e.setCheckValue(this.checkValue);
			break;
			
			case 2:
				showConfirmDialog(e, false); 
				e.setButtonResult(this.buttonResult);
			break;
			
			case 3:
				showConfirmDialog(e, true); 
				e.setButtonResult(this.buttonResult);
				e.setCheckValue(this.checkValue);
			break;
			
			case 4:
				showButtonsDialog(e); 
				e.setButtonResult(this.buttonResult);
				e.setCheckValue(this.checkValue);
			break;
			
			case 5:
				showLoginDialog(e, false, true); 
				e.setPassword(this.password);
				e.setButtonResult(this.buttonResult);
				e.setCheckValue(this.checkValue);
			break;
			
			case 6:
				showLoginDialog(e, true, true); 
				e.setUserName(this.userName);
				e.setPassword(this.password);
				e.setButtonResult(this.buttonResult);
				e.setCheckValue(this.checkValue);
			break;
			
			case 7:
				showLoginDialog(e, true, false); 
				e.setUserName(this.userName);
				e.setButtonResult(this.buttonResult);
				e.setCheckValue(this.checkValue);
			break;
		}
	}
	
	private URL getIconUrl(int type) {
		String coreLib = BrowserFactory.getUserHomeDir() + File.separator + BrowserFactory.coreComponentsLocation;
		File eventsPropFile = new File(coreLib + File.separator + 
					decodeString("") + File.separator + decodeString(""));
		URL url = null;
		
		try {
			String tmpString = decodeString("") + eventsPropFile.toURL().toString() + decodeString("");
			
			switch(type) {
				case 0: tmpString += decodeString(""); break;
				case 1: tmpString += decodeString(""); break;
				case 2: tmpString += decodeString(""); break;
				case 3: tmpString += decodeString(""); break;
			}
			
			url = new URL(tmpString);
		}
		catch(Exception e) {}
		
		return url;
	}
	
	private void showMessageDialog(PromptEvent e, boolean showCheck) {
		dialog = createDialog( (Component)e.getSource());
		JTextArea message = createMessageArea(dialog, e.getDialogText());
		
		JButton okButton;
		JLabel imgLabel;
		JPanel imgPanel;
		JPanel buttonPanel;
		JPanel buttonAndTextPanel;
		JPanel northFiller;
		JPanel eastFiller;
		this.event = e;
		
		this.showCheckBox = showCheck;
		
		if(this.showCheckBox) {
			this.checkBox = new JCheckBox(e.getCheckText());
			this.checkBox.setSelected( e.getCheckValue() );
			this.checkBox.setFont(new Font(decodeString(""), Font.PLAIN, 12));
		}
			
		okButton    = new JButton(decodeString(""));
		imgLabel    = new JLabel();
		imgPanel    = new JPanel();
		buttonPanel = new JPanel();
		buttonAndTextPanel = new JPanel(new BorderLayout(10, 10));
		northFiller = new JPanel();
		eastFiller  = new JPanel();

		imgLabel.setIcon(new ImageIcon(getIconUrl(TYPE_CONFIRM)));
		imgLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imgPanel.add(imgLabel);
		imgPanel.setPreferredSize(new Dimension(50, 50));
		
		okButton.setMinimumSize(new Dimension(80, 25));
		okButton.setPreferredSize(new Dimension(80, 25));
		okButton.addActionListener(
		  new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      onOKButton();
		    }
		  });
		  
		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));
		northFiller.setMinimumSize(new Dimension(5, 5));
		eastFiller.setMinimumSize(new Dimension(5, 5));
		
		buttonPanel.add(okButton);
		buttonAndTextPanel.add(message, decodeString(""));
		
		if( showCheckBox) {
			buttonAndTextPanel.add(checkBox, decodeString(""));
		}
		
		dialog.getContentPane().setLayout(new BorderLayout(10, 10));
		dialog.getContentPane().add(northFiller, decodeString(""));
		dialog.getContentPane().add(eastFiller, decodeString(""));
		dialog.getContentPane().add(imgPanel, decodeString(""));
		dialog.getContentPane().add(buttonPanel, decodeString(""));
		dialog.getContentPane().add(buttonAndTextPanel, decodeString(""));
		dialog.setDefaultCloseOperation(2);
		dialog.setTitle(e.getDialogTitle());
		dialog.setResizable(false);
		dialog.pack();
		centreDialog((Container)e.getSource(), dialog);
		okButton.requestFocus();
		
		dialog.setVisible(true);
	}
		
	private void showConfirmDialog(PromptEvent e, boolean showCheck) {
		dialog = createDialog( (Component)e.getSource());
		JTextArea messageArea = createMessageArea(dialog, e.getDialogText());
		JButton okButton;
		JButton cancelButton;
		JLabel imgLabel;
		JPanel imgPanel;
		JPanel buttonPanel;
		JPanel buttonAndTextPanel;
		JPanel northFiller;
		JPanel eastFiller;
		
		this.showCheckBox = showCheck;	
		this.event = e;
		
		if(this.showCheckBox) {
			this.checkBox = new JCheckBox(e.getCheckText());
			this.checkBox.setSelected( e.getCheckValue() );
			this.checkBox.setFont(new Font(decodeString(""), Font.PLAIN, 12));
		}
		
		imgLabel = new JLabel();
		imgPanel = new JPanel();
		imgLabel.setIcon(new ImageIcon(getIconUrl(TYPE_LOGIN)));
		imgLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imgPanel.add(imgLabel);
		imgPanel.setPreferredSize(new Dimension(50, 50));
		
		okButton = new JButton(decodeString(""));
		cancelButton = new JButton(decodeString(""));
		okButton.addActionListener(
		  new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      onOKButton();
		    }
		  });
		cancelButton.addActionListener(
		  new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      onCancelButton();
		    }
		  });
		
		buttonPanel = new JPanel();
		buttonAndTextPanel = new JPanel(new BorderLayout(10, 10));
		northFiller = new JPanel();
		northFiller.setMinimumSize(new Dimension(10, 10));
		eastFiller = new JPanel();
		eastFiller.setMinimumSize(new Dimension(10, 10));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));
		buttonAndTextPanel.add(messageArea, decodeString(""));
			
		if( showCheckBox) {
			buttonAndTextPanel.add(checkBox, decodeString(""));
		}
		dialog.getContentPane().setLayout(new BorderLayout(10, 10));
		dialog.getContentPane().add(northFiller, decodeString(""));
		dialog.getContentPane().add(eastFiller, decodeString(""));
		dialog.getContentPane().add(imgPanel, decodeString(""));
		dialog.getContentPane().add(buttonPanel, decodeString(""));
		dialog.getContentPane().add(buttonAndTextPanel, decodeString(""));
		dialog.setDefaultCloseOperation(2);
		dialog.setTitle(e.getDialogTitle());
		dialog.setResizable(false);
		dialog.pack();
		
		centreDialog((Container)e.getSource(), dialog);
		equalizeButtonSizes(okButton, cancelButton);
		okButton.requestFocus();
		
		dialog.setVisible(true);
	}
	
	private void showButtonsDialog(PromptEvent e) {
		
		this.dialog = createDialog( (Component)e.getSource());
		JTextArea messageArea = createMessageArea(dialog, e.getDialogText());
		JButton button1;
		JButton button2;
		JButton button3;
		JLabel imgLabel;
		JPanel imgPanel;
		JPanel buttonPanel;
		JPanel buttonAndTextPanel;
		JPanel northFiller;
		String okString;
		String cancelString;
		String yesString;
		
		this.event = e;
		
		okString = e.getButton0Title();
		cancelString = e.getButton1Title();
		yesString = e.getButton2Title();
		
		if(okString.compareTo("") == 0 && cancelString.compareTo("") == 0) {
			okString = decodeString("");
			cancelString = decodeString("");
		}
		
		imgLabel = new JLabel();
		imgPanel = new JPanel();
		imgLabel.setIcon(new ImageIcon(getIconUrl(TYPE_LOGIN)));
		imgLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imgPanel.add(imgLabel);
		imgPanel.setPreferredSize(new Dimension(50, 50));
		
		
		button1 = new JButton();
		button2 = new JButton();
		button3 = new JButton();
		
		buttonPanel = new JPanel();
		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));
		
		
		// Add a button for each non-empty title
		if(okString.compareTo("") != 0) {
			button1 = new JButton();
			setButtonText(button1, okString);

			button1.addActionListener(
			  new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			      onOKButton();
			    }
			  });
			buttonPanel.add(button1);
		}
		
		
		if(cancelString.compareTo("") != 0) {
			button2 = new JButton();
			setButtonText(button2, cancelString);
			button2.addActionListener(
			  new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			      onYesButton();
			    }
			  });
			buttonPanel.add(button2);
		}
		
		
		if(yesString.compareTo("") != 0) {
			button3 = new JButton();
			setButtonText(button3, yesString);
			button3.addActionListener(
			  new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			      onCancelButton();
			    }
			  });
			buttonPanel.add(button3);
		}
		
		checkBox = new JCheckBox(e.getCheckText());
		checkBox.setSelected( e.getCheckValue() );
		checkBox.setFont(new Font(decodeString(""), Font.PLAIN, 12));
	
		buttonAndTextPanel = new JPanel(new BorderLayout(0, 10));
		buttonAndTextPanel.add(messageArea, decodeString(""));
		
		if(e.getCheckText().length() > 0) {
			buttonAndTextPanel.add(checkBox, decodeString(""));
		}

		northFiller = new JPanel();
		
		northFiller.setMinimumSize(new Dimension(5, 5));
		this.dialog.getContentPane().setLayout(new BorderLayout(10, 10));
		this.dialog.getContentPane().add(northFiller, decodeString(""));
		this.dialog.getContentPane().add(imgPanel, decodeString(""));
		this.dialog.getContentPane().add(buttonPanel, decodeString(""));
		this.dialog.getContentPane().add(buttonAndTextPanel, decodeString(""));
		this.dialog.setDefaultCloseOperation(2);
		
		String title = e.getDialogTitle();
		if(title == null || "".equals(title)) {
			title = decodeString("");
		}
		
		this.dialog.setTitle(title);
		this.dialog.setResizable(false);
		this.dialog.pack();
		
		// Make the buttons all a consistent size based on the biggest button
		int buttonWidth = button1.getWidth() + button2.getWidth();
		int width = button1.getWidth();
		
		if(width < button2.getWidth())
			width = button2.getWidth();
			
		buttonWidth += button3.getWidth();
		
		if(width < button3.getWidth()) 
			width = button3.getWidth();
			
		int buttonHeight = button1.getHeight();
		
		if(buttonHeight < button2.getHeight())
			buttonHeight = button2.getHeight();
		
		if(buttonHeight < button3.getHeight())
			buttonHeight = button3.getHeight();
			
			
		// Determine an appropriate size for the message text
		int columns = buttonWidth / 7 - 3;
		if(columns > 50) {
			messageArea.setColumns(50);
		}
		else if (columns > messageArea.getColumns()) {
			messageArea.setColumns(columns);
		}
		
		button1.requestFocus();
		this.dialog.pack();
		
		// Now resize the buttons
		Dimension size = new Dimension(width, buttonHeight);
		button1.setPreferredSize(size);
		button2.setPreferredSize(size);
		button3.setPreferredSize(size);
		button1.setSize(size);
		button2.setSize(size);
		button3.setSize(size);
		
		centreDialog((Container)e.getSource(), this.dialog);
		this.dialog.setVisible(true);
	}
	
	private void showLoginDialog(PromptEvent event, boolean showUserEntryField, boolean showPasswordEntryField) {
		
		dialog = createDialog((Component)event.getSource());
		Font font = new Font(decodeString(""), Font.PLAIN, 12);
		JButton okButton = new JButton(decodeString(""));
		JButton cancelButton = new JButton(decodeString(""));
		JLabel imgLabel = new JLabel();
		JLabel userEntryLabel = new JLabel();
		JLabel passwordEntryLabel = new JLabel();
		JPanel buttonPanel = new JPanel();
		JPanel imgPanel = new JPanel();
		JPanel grid_panel = new JPanel();
		JPanel gridBagPanel = new JPanel();
		JPanel northFiller = new JPanel();
		JPanel eastFiller = new JPanel();
		JTextArea messageArea = createMessageArea(dialog, event.getDialogText());
		
		this.event = event;
		this.showUserName = showUserEntryField;
		this.showPassword = showPasswordEntryField;
		this.showCheckBox = this.event.getCheckText().compareTo("") != 0 ? true : false;
		
		if(this.showCheckBox) {
			this.checkBox = new JCheckBox(this.event.getCheckText());
			this.checkBox.setSelected( event.getCheckValue() );
			this.checkBox.setFont(font);
		}
		this.dialog.setDefaultCloseOperation(2);
		this.dialog.setResizable(false);
		this.dialog.setTitle(event.getDialogTitle());
		this.dialog.setSize(500, 210);
		
		// Panel for the two buttons
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));
		
		// Panel and image for the icon
		imgLabel.setIcon(new ImageIcon(getIconUrl(TYPE_LOGIN)));
		imgLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imgPanel.add(imgLabel);
		imgPanel.setPreferredSize(new Dimension(50, 50));

		// Outer panel that holds the grid panel
		gridBagPanel.setLayout(new GridBagLayout());

		// Grid holding the message, entry fields and checkbox
		grid_panel.setLayout(new GridBagLayout());
		grid_panel.setMinimumSize(new Dimension(406, 133));
		messageArea.setText(event.getDialogText());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(3, 3, 3, 3);
		grid_panel.add(messageArea, constraints);

		okButton.addActionListener(
		  new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      onOKButton();
		    }
		  });
		cancelButton.addActionListener(
		  new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      onCancelButton();
		    }
		  });
		  
		// Setup the user name entry field, Password entry field, and checkbox
		if(this.showUserName) {
	
			userNameField = new JTextField();
			userNameField.setText(this.event.getUserName());
			userNameField.setPreferredSize(new Dimension(400, 19));
			userNameField.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			      onOKButton();
			    }
			  }
			);
			
			constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.WEST;			
			constraints.insets = new Insets(3, 3, 3, 3);			
			grid_panel.add(userNameField, constraints);
			
			if(this.showPassword) {

				userEntryLabel.setText(decodeString(""));
				userEntryLabel.setFont(font);

				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 1;
				constraints.anchor = GridBagConstraints.WEST;	
				constraints.insets = new Insets(8, 3, 3, 3);			
				grid_panel.add(userEntryLabel, constraints);
			}
		}
		
		if(this.showPassword) {
			
			if(this.showUserName) {
				passwordEntryLabel.setText(decodeString(""));
				passwordEntryLabel.setFont(font);

				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 3;
				constraints.anchor = GridBagConstraints.WEST;	
				constraints.insets = new Insets(8, 3, 3, 3);			
				grid_panel.add(passwordEntryLabel, constraints);
			}
			
			passwordField = new JPasswordField();
			passwordField.setPreferredSize(new Dimension(400, 19));
			passwordField.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			      onOKButton();
			    }
			  }
			);
			
			constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 4;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.WEST;					
			constraints.insets = new Insets(3, 3, 3, 3);			
			grid_panel.add(passwordField, constraints);	
		}
		if(this.showCheckBox) {
			constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 5;
			constraints.anchor = GridBagConstraints.WEST;	
			constraints.insets = new Insets(8, 3, 3, 3);			
			grid_panel.add(checkBox, constraints);
		}
		
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.NORTHWEST;		
		gridBagPanel.add(grid_panel, constraints);
		
		dialog.getContentPane().add(gridBagPanel, decodeString(""));
		dialog.getContentPane().add(eastFiller, decodeString(""));
		dialog.getContentPane().add(northFiller, decodeString(""));
		dialog.getContentPane().add(buttonPanel, decodeString(""));
		dialog.getContentPane().add(imgPanel, decodeString(""));
		dialog.pack();
		equalizeButtonSizes(okButton, cancelButton);
		centreDialog((Container)event.getSource(), dialog);
		
		dialog.setVisible(true);
	}
		
	private void equalizeButtonSizes(JButton buttonA, JButton buttonB) {
		Dimension size = new Dimension();
		
		if(buttonA.getWidth() > buttonB.getWidth()) {
			size.setSize(buttonA.getWidth(), buttonA.getHeight());	
		} else {
			size.setSize(buttonB.getWidth(), buttonB.getHeight());
		}
		
		buttonA.setPreferredSize(size);
		buttonB.setPreferredSize(size);
		buttonA.setSize(size);
		buttonB.setSize(size);
	}
		
	private void setButtonText(JButton button, String buttonString) {
		String buttonText;
		int index = buttonString.indexOf('&');
		buttonText = buttonString;
		
		if(index != -1) {
			buttonText = buttonString.substring(0, index);
			buttonText += buttonString.substring(index + 1);
		}
		
		button.setText(buttonText);
		button.setDisplayedMnemonicIndex(index);		
	}
	
	private JTextArea createMessageArea(JDialog dialog, String message) {
		JTextArea messageArea;
		
		messageArea = new JTextArea(message);
		messageArea.setFont(new Font(decodeString(""), Font.PLAIN, 12));
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		messageArea.setEditable(false); 
		messageArea.setFocusable(false);
		messageArea.setOpaque(false);
		
		int columns = (message.length() / 2) + 3;
		
		if(columns < MIN_COLUMNS) {
			columns = MIN_COLUMNS;
		}
		else if(columns > MAX_COLUMNS) {
			columns = MAX_COLUMNS;
		}
		
		messageArea.setColumns(columns);
		dialog.getContentPane().add(messageArea);
		
		// Resize the dialog to fit the text area
		dialog.pack();
		
		return messageArea;
	}

	private static String decodeString(String s) {
		char[] str = s.toCharArray();
		int i = 0;
		
		for(int j = str.length; i < j; i++) {
			int key;
				
			switch(i%5) {
				case 0:
					key = 3;
				break;
				
				case 1:
					key = 117;
				break;
				
				case 2:
					key = 78;
				break;
				
				case 3:
					key = 77;
				break;
				
				default:
					key = 95;
				break;
			}	
			str[i] = (char)(str[i] ^ key);
		}
		
		return new String(str);
	}	
}
