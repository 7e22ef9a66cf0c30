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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

class PromptDialog extends BaseDialog
{
    final int DIALOG_OK = 0;
    final int DIALOG_OK_CANCEL = 1;
    final int DIALOG_YES_NO = 2;
    final int DIALOG_YES_NO_CANCEL = 3;

    final int MIN_COLUMNS = 28;
    final int MAX_COLUMNS = 50;

    int buttonResult;
    String userName;
    String password;
    boolean checkValue;

    boolean hasCheckBox;
    boolean hasUserName;
    boolean hasPassword;

    PromptEvent event;
    JPasswordField passwordField;
    JTextField userNameField;
    JCheckBox checkBox;
    JDialog dialog;
    /** This is used to show all kinds of prompt dialogs in java */
    public void showPrompt(PromptEvent event)
    {
        switch (event.getDialogType()) {
          case 0 :
            showMessageDialog(event, false);
            return;
          case 1 :
            showMessageDialog(event, true);
            event.setCheckValue(checkValue);
            return;
          case 2 :
            showConfirmDialog(event, false);
            event.setButtonResult(buttonResult);
            return;
          case 3 :
            showConfirmDialog(event, true);
            event.setButtonResult(buttonResult);
            event.setCheckValue(checkValue);
            return;
          case 4 :
            showMultiButtonDialog(event);
            event.setButtonResult(buttonResult);
            event.setCheckValue(checkValue);
            return;
          case 5 :
            showLoginDialog(event, false, true);
            event.setPassword(password);
            event.setButtonResult(buttonResult);
            event.setCheckValue(checkValue);
            return;
          case 6 :
            showLoginDialog(event, true, true);
            event.setUserName(userName);
            event.setPassword(password);
            event.setButtonResult(buttonResult);
            event.setCheckValue(checkValue);
            return;
          case 7 :
            showLoginDialog(event, true, false);
            event.setUserName(userName);
            event.setButtonResult(buttonResult);
            event.setCheckValue(checkValue);
          default :
        }
    }

    private String getIconPath(int aIconResId)
    {
	boolean flag = NativeMozillaLibrary.flowFlag;
	//Build the icon directory path under the core components directory
	String strIconPath = BrowserFactory.getCoreComponentsDir() + java.io.File.separator +
	   xorDecode("") + java.io.File.separator + xorDecode("") + java.io.File.separator +
	   xorDecode("") + java.io.File.separator + xorDecode("") + java.io.File.separator +
		 xorDecode("") + java.io.File.separator + xorDecode("") + java.io.File.separator;

	switch (aIconResId) {
	  case JOptionPane.ERROR_MESSAGE :
	      strIconPath += xorDecode("");
	      if (!flag) {
		  break;
	      }
	  case JOptionPane.INFORMATION_MESSAGE :
		strIconPath += xorDecode("");
		if (!flag) {
		    break;
		}
	  case JOptionPane.WARNING_MESSAGE :
		strIconPath += xorDecode("");
		if (!flag) {
		    break;
		}
	  case JOptionPane.QUESTION_MESSAGE :
		strIconPath += xorDecode("");
		break;
	  default :
	      break;
	}
	return strIconPath;
    }
    /** This is used to display message box */
    private void showMessageDialog(PromptEvent event, boolean hasDuplicateButton)
    {
        dialog = createDialog((Component)event.getSource());
        JTextArea messageArea = createMessageArea(dialog, event.getDialogText());
        this.event = event;
        hasCheckBox = hasDuplicateButton;
        if (hasCheckBox) {
            checkBox = new JCheckBox(event.getCheckText());
            checkBox.setSelected(event.getCheckValue());
            checkBox.setFont(new Font(xorDecode(""),
                                      Font.PLAIN, 12));
        }
        JLabel iconLabel = new JLabel();
        JPanel iconPanel = new JPanel();

        iconLabel.setIcon(new ImageIcon(getIconPath(JOptionPane.INFORMATION_MESSAGE)));
        iconLabel.setHorizontalAlignment(JLabel.CENTER);
        iconPanel.add(iconLabel);
        iconPanel.setPreferredSize(new Dimension(50, 50));
        JButton button = new JButton(xorDecode(""));
        button.setMinimumSize(new Dimension(80, 25));
        button.setPreferredSize(new Dimension(80, 25));

        button.addActionListener(new OkButtonListener(this));

        JPanel buttonPanel = new JPanel();
        JPanel checkPanel = new JPanel(new BorderLayout(10, 10));
        JPanel upperSpacer = new JPanel();
        upperSpacer.setMinimumSize(new Dimension(5, 5));
        JPanel middleSpacer = new JPanel();
        middleSpacer.setMinimumSize(new Dimension(5, 5));

        buttonPanel.setMinimumSize(new Dimension(100, 45));
        buttonPanel.setPreferredSize(new Dimension(100, 45));
        buttonPanel.add(button);
        checkPanel.add(messageArea, xorDecode(""));
        if (hasCheckBox) {
            checkPanel.add(checkBox, xorDecode(""));
        }
        dialog.getContentPane().setLayout(new BorderLayout(10, 10));
        dialog.getContentPane().add(upperSpacer, xorDecode(""));
        dialog.getContentPane().add(middleSpacer, xorDecode(""));
        dialog.getContentPane().add(iconPanel, xorDecode(""));
        dialog.getContentPane().add(buttonPanel, xorDecode(""));
        dialog.getContentPane().add(checkPanel, xorDecode(""));

        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(event.getDialogTitle());
        dialog.setResizable(false);
        dialog.pack();
        positionDialog((Container)event.getSource(), dialog);
        button.requestFocus();
        dialog.setVisible(true);
    }

    /** This is used to display confirm box */
    private void showConfirmDialog(PromptEvent event, boolean hasDuplicateButton)
    {
        dialog = createDialog((Component)event.getSource());
        JTextArea messageArea = createMessageArea(dialog, event.getDialogText());
        hasCheckBox = hasDuplicateButton;
        this.event = event;
        if (hasCheckBox) {
            checkBox = new JCheckBox(event.getCheckText());
            checkBox.setSelected(event.getCheckValue());
            checkBox.setFont(new Font(xorDecode(""),
                                      Font.PLAIN, 12));
        }
        JLabel iconLabel = new JLabel();
        JPanel iconPanel = new JPanel();

        iconLabel.setIcon(new ImageIcon(getIconPath(javax.swing.JOptionPane.QUESTION_MESSAGE)));
        iconLabel.setHorizontalAlignment(JLabel.CENTER);
        iconPanel.add(iconLabel);
        iconPanel.setPreferredSize(new Dimension(50, 50));

        JButton firstButton = new JButton(xorDecode(""));
        JButton secondButton = new JButton(xorDecode(""));
        firstButton.addActionListener(new FirstButtonListener(this));
        secondButton.addActionListener(new SecondButtonListener(this));

        JPanel buttonPanel = new JPanel();
        JPanel checkPanel = new JPanel(new BorderLayout(10, 10));
        JPanel upperSpacer = new JPanel();
        upperSpacer.setMinimumSize(new Dimension(10, 10));
        JPanel middleSpacer = new JPanel();
        middleSpacer.setMinimumSize(new Dimension(10, 10));

        buttonPanel.add(firstButton);
        buttonPanel.add(secondButton);
        buttonPanel.setMinimumSize(new Dimension(100, 45));
        buttonPanel.setPreferredSize(new Dimension(100, 45));
        checkPanel.add(messageArea, xorDecode(""));
        if (hasCheckBox) {
            checkPanel.add(checkBox, xorDecode(""));
        }
        dialog.getContentPane().setLayout(new BorderLayout(10, 10));
        dialog.getContentPane().add(upperSpacer, xorDecode(""));
        dialog.getContentPane().add(middleSpacer, xorDecode(""));

        dialog.getContentPane().add(iconPanel, xorDecode(""));
        dialog.getContentPane().add(buttonPanel, xorDecode(""));
        dialog.getContentPane().add(checkPanel, xorDecode(""));
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(event.getDialogTitle());
        dialog.setResizable(false);
        dialog.pack();
        positionDialog((Container)event.getSource(), dialog);
        equalizeButtonSizes(firstButton, secondButton);
        firstButton.requestFocus();
        dialog.setVisible(true);
    }

    /** This is used to display multibutton dialogs*/
    private void showMultiButtonDialog(PromptEvent event)
    {
        dialog = createDialog((Component)event.getSource());
        JTextArea messageArea = createMessageArea(dialog, event.getDialogText());
        this.event = event;
        checkBox = new JCheckBox(event.getCheckText());
        checkBox.setSelected(event.getCheckValue());
        checkBox.setFont(new Font(xorDecode(""),
                                  Font.PLAIN, 12));
        JLabel iconLabel = new JLabel();
        JPanel iconPanel = new JPanel();

        iconLabel.setIcon(new ImageIcon(getIconPath(javax.swing.JOptionPane.QUESTION_MESSAGE)));
        iconLabel.setHorizontalAlignment(JLabel.CENTER);
        iconPanel.add(iconLabel);
        iconPanel.setPreferredSize(new Dimension(50, 50));

        JButton button0 = new JButton();
        JButton button1 = new JButton();
        JButton button2 = new JButton();

        JPanel buttonPanel = new JPanel();
        buttonPanel.setMinimumSize(new Dimension(100, 45));
        buttonPanel.setPreferredSize(new Dimension(100, 45));

        String strButton0 = event.getButton0Title();
        String strButton1 = event.getButton1Title();
        String strButton2 = event.getButton2Title();

        if (bothEmpty(strButton0, strButton1)) {
            strButton0 = xorDecode("");
            strButton1 = xorDecode("");
        }
        if (isNotEmpty(strButton0)) {
            button0 = new JButton();
            setButtonTitle(button0, strButton0);
            button0.addActionListener(new Button0Listener(this));
            buttonPanel.add(button0);
        }
        if (isNotEmpty(strButton1)) {
            button1 = new JButton();
            setButtonTitle(button1, strButton1);
            button1.addActionListener(new Button1Listener(this));
            buttonPanel.add(button1);
        }
        if (isNotEmpty(strButton2)) {
            button2 = new JButton();
            setButtonTitle(button2, strButton2);
            button2.addActionListener(new Button2Listener(this));
            buttonPanel.add(button2);
        }

        JPanel checkPanel = new JPanel(new BorderLayout(0, 10));
        checkPanel.add(messageArea, xorDecode(""));
        if (event.getCheckText() != null && event.getCheckText().length() > 0) {
            checkPanel.add(checkBox, xorDecode(""));
        }

        JPanel upperSpacer = new JPanel();
        upperSpacer.setMinimumSize(new Dimension(5, 5));

        dialog.getContentPane().setLayout(new BorderLayout(10, 10));
        dialog.getContentPane().add(upperSpacer, xorDecode(""));
        dialog.getContentPane().add(iconPanel, xorDecode(""));
        dialog.getContentPane().add(buttonPanel, xorDecode(""));
        dialog.getContentPane().add(checkPanel, xorDecode(""));
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        String dialogTitle = event.getDialogTitle();
        if (dialogTitle == null || "".equals(dialogTitle)) {
            dialogTitle = xorDecode("");
        }
        dialog.setTitle(dialogTitle);

        dialog.setResizable(false);
        dialog.pack();
        int maxWidth = button0.getWidth();
        int totalWidth = maxWidth + button1.getWidth();
        if (maxWidth < button1.getWidth()) {
            maxWidth = button1.getWidth();
        }
        totalWidth += button2.getWidth();
        if (maxWidth < button2.getWidth()) {
            maxWidth = button2.getWidth();
        }

        int maxHeight = button0.getHeight();
        if (maxHeight < button1.getHeight()) {
            maxHeight = button1.getHeight();
        }
        if (maxHeight < button2.getHeight()) {
            maxHeight = button2.getHeight();
        }

        //Adjust the text area columns to the total width of the buttons,
        //assuming the last column is cut for word wrap.
        int columns = (totalWidth / 7) - 3;

        if (columns > MAX_COLUMNS) {
	    messageArea.setColumns(MAX_COLUMNS);
        }
        if ((columns <= MAX_COLUMNS || NativeMozillaLibrary.flowFlag)
                && columns > messageArea.getColumns()) {
	    messageArea.setColumns(columns);
        }

        button0.requestFocus();
        dialog.pack();

        Dimension dim = new Dimension(maxWidth, maxHeight);
        button0.setPreferredSize(dim);
        button1.setPreferredSize(dim);
        button2.setPreferredSize(dim);
        button0.setSize(dim);
        button1.setSize(dim);
        button2.setSize(dim);

        positionDialog((Container)event.getSource(), dialog);

        dialog.setVisible(true);
    }

    /** This is used to display the log-in dialogs */

    private void showLoginDialog(PromptEvent event, boolean userName, boolean password)
    {
        dialog = createDialog((Component)event.getSource());
        Font font = new Font(xorDecode(""), Font.PLAIN, 12);
        JButton okButton = new JButton(xorDecode(""));
        JButton cancelButton = new JButton(xorDecode(""));
        JLabel messageLabel = new JLabel();
        JLabel userNameLabel = new JLabel();
        JLabel passwordLabel = new JLabel();
        JPanel loginPanel = new JPanel();
        JPanel iconPanel = new JPanel();
        JPanel fieldPanel = new JPanel();
        JPanel checkPanel = new JPanel();
        JPanel labelPanel = new JPanel();
        JPanel upperSpacer = new JPanel();

        JTextArea messageArea = createMessageArea(dialog, event.getDialogText());
        this.event = event;
        this.hasUserName = userName;
        this.hasPassword = password;

        hasCheckBox = isNotEmpty(this.event.getCheckText());
        if (hasCheckBox) {
            checkBox = new JCheckBox(this.event.getCheckText());
            checkBox.setSelected(event.getCheckValue());
            checkBox.setFont(font);
        }

        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setResizable(false);
        dialog.setTitle(event.getDialogTitle());
        dialog.setSize(500, 210);
        loginPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        loginPanel.add(okButton);
        loginPanel.add(cancelButton);
        loginPanel.setMinimumSize(new Dimension(100, 45));
        loginPanel.setPreferredSize(new Dimension(100, 45));

        messageLabel.setIcon(new ImageIcon(getIconPath(JOptionPane.QUESTION_MESSAGE)));
        messageLabel.setHorizontalAlignment(JLabel.CENTER);
        iconPanel.add(messageLabel);
        iconPanel.setPreferredSize(new Dimension(50, 50));

        labelPanel.setLayout(new GridBagLayout());
        fieldPanel.setLayout(new GridBagLayout());
        fieldPanel.setMinimumSize(new Dimension(406, 133));
        messageArea.setText(event.getDialogText());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(3, 3, 3, 3);
        fieldPanel.add(messageArea, constraints);
        okButton.addActionListener(new LoginOkListener(this));
        cancelButton.addActionListener(new LoginCancelListener(this));
        if (hasUserName) {
            userNameField = new JTextField();
            userNameField.setText(this.event.getUserName());
            userNameField.addActionListener(new UserNameFieldListener(this));

            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 2;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(3, 3, 3, 3);

            fieldPanel.add(userNameField, constraints);
            if (hasPassword) {
                userNameLabel.setText(xorDecode(""));
                userNameLabel.setFont(font);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 1;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.insets = new Insets(8, 3, 3, 3);

                fieldPanel.add(userNameLabel, constraints);
            }
        }

        if (hasPassword) {
            if (hasUserName) {
                passwordLabel.setText(xorDecode(""));
                passwordLabel.setFont(font);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 3;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.insets = new Insets(8, 3, 3, 3);

                fieldPanel.add(passwordLabel, constraints);
            }
            passwordField = new JPasswordField();
            passwordField.addActionListener(new PasswordFieldListener(this));
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 4;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(3, 3, 3, 3);

            fieldPanel.add(passwordField, constraints);
        }
        if (hasCheckBox) {
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 5;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(8, 3, 3, 3);

            fieldPanel.add(checkBox, constraints);

        }

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;

        labelPanel.add(fieldPanel, constraints);

        dialog.getContentPane().add(labelPanel, xorDecode(""));
        dialog.getContentPane().add(upperSpacer, xorDecode(""));
        dialog.getContentPane().add(checkPanel, xorDecode(""));
        dialog.getContentPane().add(loginPanel, xorDecode(""));
        dialog.getContentPane().add(iconPanel, xorDecode(""));
        dialog.pack();
        equalizeButtonSizes(okButton, cancelButton);
        positionDialog((Container)event.getSource(), dialog);
        dialog.setVisible(true);
    }

    private void equalizeButtonSizes(JButton button1, JButton button2)
    {
        Dimension buttonDimension = new Dimension();

        if (button1.getWidth() > button2.getWidth()) {
            buttonDimension.setSize(button1.getWidth(), button1.getHeight());
            if (NativeMozillaLibrary.flowFlag) {
		buttonDimension.setSize(button2.getWidth(), button2.getHeight());
	    }
        } else {
            buttonDimension.setSize(button2.getWidth(), button2.getHeight());
        }
        button1.setPreferredSize(buttonDimension);
        button2.setPreferredSize(buttonDimension);
        button1.setSize(buttonDimension);
        button2.setSize(buttonDimension);
    }

    private void setButtonTitle(JButton button, String title)
    {
        int mnemonic;
        /* find the hotkeys "&" */
        String transTitle = title;

        mnemonic = title.indexOf('&');
        if (mnemonic != -1) {
            String first = title.substring(0, mnemonic);
            String last = title.substring(mnemonic + 1);
            transTitle = first + last;
        }

        /* set button title and displayed mnemonic */
        button.setText(transTitle);
        button.setDisplayedMnemonicIndex(mnemonic);
    }

    private JTextArea createMessageArea(JDialog dialog, String dialogText)
    {
        JTextArea messageArea = new JTextArea(dialogText);
        messageArea.setFont(new Font(xorDecode(""), Font.PLAIN, 12));
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setEditable(false);
        messageArea.setFocusable(false);
        messageArea.setOpaque(false);
        Color bg = UIManager.getDefaults().getColor(xorDecode(""));
        if (bg != null) {
            messageArea.setBackground(new Color(bg.getRGB()));
        }
        messageArea.setBorder(null);
        int messageColumns = dialogText.length() / 2 + 3;
        if (messageColumns < MIN_COLUMNS) {
            messageColumns = MIN_COLUMNS;
        }
        if (messageColumns > MAX_COLUMNS) {
            messageColumns = MAX_COLUMNS;
        }
        messageArea.setColumns(messageColumns);
        dialog.getContentPane().add(messageArea);
        dialog.pack();
        return messageArea;
    }

    private static boolean bothEmpty(String str1, String str2)
    {
	return StringUtils.isEmpty(str1) && StringUtils.isEmpty(str2);
    }

    private static boolean isNotEmpty(String str1)
    {
	return !StringUtils.isEmpty(str1);
    }

    /* XOR each character with a repeating five-value key */
    private static String xorDecode(String encodedString)
    {
	char [] codedCharArray = encodedString.toCharArray();
	int index = codedCharArray.length;
	for(int iter =0; iter < index; iter++) {
	    int firstArg = codedCharArray[iter];
	    int secondArg = 0;
	    int iterMod5 = iter % 5;
	    if(iterMod5 == 0) {
	       secondArg = 45;
	    } else if (iterMod5 == 1) {
	       secondArg = 66;
	    } else if (iterMod5 == 2) {
	       secondArg = 97;
	    } else if (iterMod5 == 3) {
	       secondArg = 68;
	    } else {
	       secondArg = 55;
	    }
	    codedCharArray[iter] = (char)(firstArg ^ secondArg );
	}
	return new String(codedCharArray);
    }
}
