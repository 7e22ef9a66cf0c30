package com.melralix.server;

import com.melralix.server.support.StringUtils;
import com.melralix.swing.event.PromptEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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

class PromptDialog extends DialogPlacer {
   final int iconNone = 0;
   final int iconInfo = 1;
   final int iconQuestion = 2;
   final int iconWarning = 3;
   JTextField userNameField;
   JPasswordField passwordField;
   JCheckBox checkBox;
   int buttonResult;
   JDialog dialog;
   final int minColumns = 28;
   final int maxColumns = 50;
   boolean hasCheckBox;
   boolean hasUserName;
   boolean hasPassword;
   String userName;
   String password;
   boolean checkValue;
   PromptEvent promptEvent;
   final String blankText = decode("");

   public void showPrompt(PromptEvent event) {
      switch(event.getDialogType()) {
      case 0:
         this.showAlertDialog(event, false);
         return;
      case 1:
         this.showAlertDialog(event, true);
         event.setCheckValue(this.checkValue);
         return;
      case 2:
         this.showConfirmDialog(event, false);
         event.setButtonResult(this.buttonResult);
         return;
      case 3:
         this.showConfirmDialog(event, true);
         event.setButtonResult(this.buttonResult);
         event.setCheckValue(this.checkValue);
         return;
      case 4:
         this.showMultiButtonDialog(event);
         event.setButtonResult(this.buttonResult);
         event.setCheckValue(this.checkValue);
         return;
      case 5:
         this.showLoginDialog(event, false, true);
         event.setPassword(this.password);
         event.setButtonResult(this.buttonResult);
         event.setCheckValue(this.checkValue);
         return;
      case 6:
         this.showLoginDialog(event, true, true);
         event.setUserName(this.userName);
         event.setPassword(this.password);
         event.setButtonResult(this.buttonResult);
         event.setCheckValue(this.checkValue);
         return;
      case 7:
         this.showLoginDialog(event, true, false);
         event.setUserName(this.userName);
         event.setButtonResult(this.buttonResult);
         event.setCheckValue(this.checkValue);
      default:
      }
   }

   private URL getIconUrl(int iconType) {
      boolean abortRequested = NativeMozillaLibrary.abortRequested;
      String coreDir = BrowserFactory.getCoreComponentsDir();
      File iconDir = new File(coreDir + File.separator + decode("") + File.separator + decode(""));
      URL url = null;

      try {
         String spec = decode("") + iconDir.toURL().toString();
         spec = spec + decode("");
         switch(iconType) {
         case 0:
            spec = spec + decode("");
            if (!abortRequested) {
               break;
            }
         case 1:
            spec = spec + decode("");
            if (!abortRequested) {
               break;
            }
         case 2:
            spec = spec + decode("");
            if (!abortRequested) {
               break;
            }
         case 3:
            spec = spec + decode("");
         default:
         }

         url = new URL(spec);
      } catch (Exception e) {
      }

      return url;
   }

   private void showAlertDialog(PromptEvent event, boolean withCheckBox) {
      this.dialog = this.createOwnerDialog((Component)event.getSource());
      JTextArea messageArea = this.createMessageArea(this.dialog, event.getDialogText());
      this.promptEvent = event;
      this.hasCheckBox = withCheckBox;
      if (this.hasCheckBox) {
         this.checkBox = new JCheckBox(event.getCheckText());
         this.checkBox.setSelected(event.getCheckValue());
         this.checkBox.setFont(new Font(decode(""), Font.PLAIN, 12));
      }

      JLabel iconLabel = new JLabel();
      JPanel iconPanel = new JPanel();
      iconLabel.setIcon(new ImageIcon(this.getIconUrl(1)));
      iconLabel.setHorizontalAlignment(JLabel.CENTER);
      iconPanel.add(iconLabel);
      iconPanel.setPreferredSize(new Dimension(50, 50));
      JButton okButton = new JButton(decode(""));
      okButton.setMinimumSize(new Dimension(80, 25));
      okButton.setPreferredSize(new Dimension(80, 25));
      okButton.addActionListener(new DialogConfirmListener(this));
      JPanel buttonPanel = new JPanel();
      JPanel contentPanel = new JPanel(new BorderLayout(10, 10));
      JPanel firstSpacer = new JPanel();
      firstSpacer.setMinimumSize(new Dimension(5, 5));
      JPanel secondSpacer = new JPanel();
      secondSpacer.setMinimumSize(new Dimension(5, 5));
      buttonPanel.setMinimumSize(new Dimension(100, 45));
      buttonPanel.setPreferredSize(new Dimension(100, 45));
      buttonPanel.add(okButton);
      contentPanel.add(messageArea, decode(""));
      if (this.hasCheckBox) {
         contentPanel.add(this.checkBox, decode(""));
      }

      this.dialog.getContentPane().setLayout(new BorderLayout(10, 10));
      this.dialog.getContentPane().add(firstSpacer, decode(""));
      this.dialog.getContentPane().add(secondSpacer, decode(""));
      this.dialog.getContentPane().add(iconPanel, decode(""));
      this.dialog.getContentPane().add(buttonPanel, decode(""));
      this.dialog.getContentPane().add(contentPanel, decode(""));
      this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.dialog.setTitle(event.getDialogTitle());
      this.dialog.setResizable(false);
      this.dialog.pack();
      this.centerDialog((Container)event.getSource(), this.dialog);
      okButton.requestFocus();
      this.dialog.setVisible(true);
   }

   private void showConfirmDialog(PromptEvent event, boolean withCheckBox) {
      this.dialog = this.createOwnerDialog((Component)event.getSource());
      JTextArea messageArea = this.createMessageArea(this.dialog, event.getDialogText());
      this.hasCheckBox = withCheckBox;
      this.promptEvent = event;
      if (this.hasCheckBox) {
         this.checkBox = new JCheckBox(event.getCheckText());
         this.checkBox.setSelected(event.getCheckValue());
         this.checkBox.setFont(new Font(decode(""), Font.PLAIN, 12));
      }

      JLabel iconLabel = new JLabel();
      JPanel iconPanel = new JPanel();
      iconLabel.setIcon(new ImageIcon(this.getIconUrl(3)));
      iconLabel.setHorizontalAlignment(JLabel.CENTER);
      iconPanel.add(iconLabel);
      iconPanel.setPreferredSize(new Dimension(50, 50));
      JButton okButton = new JButton(decode(""));
      JButton cancelButton = new JButton(decode(""));
      okButton.addActionListener(new DialogOkListener(this));
      cancelButton.addActionListener(new DialogAbortListener(this));
      JPanel buttonPanel = new JPanel();
      JPanel contentPanel = new JPanel(new BorderLayout(10, 10));
      JPanel firstSpacer = new JPanel();
      firstSpacer.setMinimumSize(new Dimension(10, 10));
      JPanel secondSpacer = new JPanel();
      secondSpacer.setMinimumSize(new Dimension(10, 10));
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      buttonPanel.setMinimumSize(new Dimension(100, 45));
      buttonPanel.setPreferredSize(new Dimension(100, 45));
      contentPanel.add(messageArea, decode(""));
      if (this.hasCheckBox) {
         contentPanel.add(this.checkBox, decode(""));
      }

      this.dialog.getContentPane().setLayout(new BorderLayout(10, 10));
      this.dialog.getContentPane().add(firstSpacer, decode(""));
      this.dialog.getContentPane().add(secondSpacer, decode(""));
      this.dialog.getContentPane().add(iconPanel, decode(""));
      this.dialog.getContentPane().add(buttonPanel, decode(""));
      this.dialog.getContentPane().add(contentPanel, decode(""));
      this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.dialog.setTitle(event.getDialogTitle());
      this.dialog.setResizable(false);
      this.dialog.pack();
      this.centerDialog((Container)event.getSource(), this.dialog);
      this.equalizeButtonSizes(okButton, cancelButton);
      okButton.requestFocus();
      this.dialog.setVisible(true);
   }

   private void showMultiButtonDialog(PromptEvent event) {
      this.dialog = this.createOwnerDialog((Component)event.getSource());
      JTextArea messageArea = this.createMessageArea(this.dialog, event.getDialogText());
      this.promptEvent = event;
      this.checkBox = new JCheckBox(event.getCheckText());
      this.checkBox.setSelected(event.getCheckValue());
      this.checkBox.setFont(new Font(decode(""), Font.PLAIN, 12));
      JLabel iconLabel = new JLabel();
      JPanel iconPanel = new JPanel();
      iconLabel.setIcon(new ImageIcon(this.getIconUrl(3)));
      iconLabel.setHorizontalAlignment(JLabel.CENTER);
      iconPanel.add(iconLabel);
      iconPanel.setPreferredSize(new Dimension(50, 50));
      JButton button0 = new JButton();
      JButton button1 = new JButton();
      JButton button2 = new JButton();
      JPanel buttonPanel = new JPanel();
      buttonPanel.setMinimumSize(new Dimension(100, 45));
      buttonPanel.setPreferredSize(new Dimension(100, 45));
      String button0Title = event.getButton0Title();
      String button1Title = event.getButton1Title();
      String button2Title = event.getButton2Title();
      if (bothEmpty(button0Title, button1Title)) {
         button0Title = decode("");
         button1Title = decode("");
      }

      if (isNotEmpty(button0Title)) {
         button0 = new JButton();
         setButtonLabel(button0, button0Title);
         button0.addActionListener(new DialogDenyListener(this));
         buttonPanel.add(button0);
      }

      if (isNotEmpty(button1Title)) {
         button1 = new JButton();
         setButtonLabel(button1, button1Title);
         button1.addActionListener(new DialogAllowListener(this));
         buttonPanel.add(button1);
      }

      if (isNotEmpty(button2Title)) {
         button2 = new JButton();
         setButtonLabel(button2, button2Title);
         button2.addActionListener(new DialogRejectListener(this));
         buttonPanel.add(button2);
      }

      JPanel contentPanel = new JPanel(new BorderLayout(0, 10));
      contentPanel.add(messageArea, decode(""));
      if (event.getCheckText() != null && event.getCheckText().length() > 0) {
         contentPanel.add(this.checkBox, decode(""));
      }

      JPanel spacer = new JPanel();
      spacer.setMinimumSize(new Dimension(5, 5));
      this.dialog.getContentPane().setLayout(new BorderLayout(10, 10));
      this.dialog.getContentPane().add(spacer, decode(""));
      this.dialog.getContentPane().add(iconPanel, decode(""));
      this.dialog.getContentPane().add(buttonPanel, decode(""));
      this.dialog.getContentPane().add(contentPanel, decode(""));
      this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      String dialogTitle = event.getDialogTitle();
      if (dialogTitle == null || "".equals(dialogTitle)) {
         dialogTitle = decode("");
      }

      this.dialog.setTitle(dialogTitle);
      this.dialog.setResizable(false);
      this.dialog.pack();
      int totalWidth = button0.getWidth();
      int maxWidth = button0.getWidth();
      totalWidth += button1.getWidth();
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

      // widen the message area so the text is about as wide as the button row
      int columns = totalWidth / 7 - 3;
      fitColumns: {
         if (columns > 50) {
            messageArea.setColumns(50);
            if (!NativeMozillaLibrary.abortRequested) {
               break fitColumns;
            }
         }

         if (columns > messageArea.getColumns()) {
            messageArea.setColumns(columns);
         }
      }

      button0.requestFocus();
      this.dialog.pack();
      Dimension buttonSize = new Dimension(maxWidth, maxHeight);
      button0.setPreferredSize(buttonSize);
      button1.setPreferredSize(buttonSize);
      button2.setPreferredSize(buttonSize);
      button0.setSize(buttonSize);
      button1.setSize(buttonSize);
      button2.setSize(buttonSize);
      this.centerDialog((Container)event.getSource(), this.dialog);
      this.dialog.setVisible(true);
   }

   private void showLoginDialog(PromptEvent event, boolean withUserName, boolean withPassword) {
      this.dialog = this.createOwnerDialog((Component)event.getSource());
      Font font = new Font(decode(""), Font.PLAIN, 12);
      JButton okButton = new JButton(decode(""));
      JButton cancelButton = new JButton(decode(""));
      JLabel iconLabel = new JLabel();
      JLabel userNameLabel = new JLabel();
      JLabel passwordLabel = new JLabel();
      JPanel buttonPanel = new JPanel();
      JPanel iconPanel = new JPanel();
      JPanel formPanel = new JPanel();
      JPanel formHolder = new JPanel();
      JPanel firstSpacer = new JPanel();
      JPanel secondSpacer = new JPanel();
      JTextArea messageArea = this.createMessageArea(this.dialog, event.getDialogText());
      this.promptEvent = event;
      this.hasUserName = withUserName;
      this.hasPassword = withPassword;
      this.hasCheckBox = isNotEmpty(this.promptEvent.getCheckText());
      if (this.hasCheckBox) {
         this.checkBox = new JCheckBox(this.promptEvent.getCheckText());
         this.checkBox.setSelected(event.getCheckValue());
         this.checkBox.setFont(font);
      }

      this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.dialog.setResizable(false);
      this.dialog.setTitle(event.getDialogTitle());
      this.dialog.setSize(500, 210);
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      buttonPanel.setMinimumSize(new Dimension(100, 45));
      buttonPanel.setPreferredSize(new Dimension(100, 45));
      iconLabel.setIcon(new ImageIcon(this.getIconUrl(3)));
      iconLabel.setHorizontalAlignment(JLabel.CENTER);
      iconPanel.add(iconLabel);
      iconPanel.setPreferredSize(new Dimension(50, 50));
      formHolder.setLayout(new GridBagLayout());
      formPanel.setLayout(new GridBagLayout());
      formPanel.setMinimumSize(new Dimension(406, 133));
      messageArea.setText(event.getDialogText());
      GridBagConstraints areaConstraints = new GridBagConstraints();
      areaConstraints.anchor = GridBagConstraints.WEST;
      areaConstraints.insets = new Insets(3, 3, 3, 3);
      formPanel.add(messageArea, areaConstraints);
      okButton.addActionListener(new DialogSubmitListener(this));
      cancelButton.addActionListener(new DialogCancelListener(this));
      if (this.hasUserName) {
         this.userNameField = new JTextField();
         this.userNameField.setText(this.promptEvent.getUserName());
         this.userNameField.setPreferredSize(new Dimension(400, 19));
         this.userNameField.addActionListener(new DialogTextOkListener(this));
         GridBagConstraints fieldConstraints = new GridBagConstraints();
         fieldConstraints.gridx = 0;
         fieldConstraints.gridy = 2;
         fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
         fieldConstraints.anchor = GridBagConstraints.WEST;
         fieldConstraints.insets = new Insets(3, 3, 3, 3);
         formPanel.add(this.userNameField, fieldConstraints);
         if (this.hasPassword) {
            userNameLabel.setText(decode(""));
            userNameLabel.setFont(font);
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = 0;
            labelConstraints.gridy = 1;
            labelConstraints.anchor = GridBagConstraints.WEST;
            labelConstraints.insets = new Insets(8, 3, 3, 3);
            formPanel.add(userNameLabel, labelConstraints);
         }
      }

      if (this.hasPassword) {
         if (this.hasUserName) {
            passwordLabel.setText(decode(""));
            passwordLabel.setFont(font);
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = 0;
            labelConstraints.gridy = 3;
            labelConstraints.anchor = GridBagConstraints.WEST;
            labelConstraints.insets = new Insets(8, 3, 3, 3);
            formPanel.add(passwordLabel, labelConstraints);
         }

         this.passwordField = new JPasswordField();
         this.passwordField.setPreferredSize(new Dimension(400, 19));
         this.passwordField.addActionListener(new DialogPasswordOkListener(this));
         GridBagConstraints fieldConstraints = new GridBagConstraints();
         fieldConstraints.gridx = 0;
         fieldConstraints.gridy = 4;
         fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
         fieldConstraints.anchor = GridBagConstraints.WEST;
         fieldConstraints.insets = new Insets(3, 3, 3, 3);
         formPanel.add(this.passwordField, fieldConstraints);
      }

      if (this.hasCheckBox) {
         GridBagConstraints checkBoxConstraints = new GridBagConstraints();
         checkBoxConstraints.gridx = 0;
         checkBoxConstraints.gridy = 5;
         checkBoxConstraints.anchor = GridBagConstraints.WEST;
         checkBoxConstraints.insets = new Insets(8, 3, 3, 3);
         formPanel.add(this.checkBox, checkBoxConstraints);
      }

      GridBagConstraints formConstraints = new GridBagConstraints();
      formConstraints.anchor = GridBagConstraints.NORTHWEST;
      formHolder.add(formPanel, formConstraints);
      this.dialog.getContentPane().add(formHolder, decode(""));
      this.dialog.getContentPane().add(secondSpacer, decode(""));
      this.dialog.getContentPane().add(firstSpacer, decode(""));
      this.dialog.getContentPane().add(buttonPanel, decode(""));
      this.dialog.getContentPane().add(iconPanel, decode(""));
      this.dialog.pack();
      this.equalizeButtonSizes(okButton, cancelButton);
      this.centerDialog((Container)event.getSource(), this.dialog);
      this.dialog.setVisible(true);
   }

   private void equalizeButtonSizes(JButton first, JButton second) {
      Dimension size = new Dimension();
      if (first.getWidth() > second.getWidth()) {
         size.setSize(first.getWidth(), first.getHeight());
         if (NativeMozillaLibrary.abortRequested) {
            size.setSize(second.getWidth(), second.getHeight());
         }
      } else {
         size.setSize(second.getWidth(), second.getHeight());
      }

      first.setPreferredSize(size);
      second.setPreferredSize(size);
      first.setSize(size);
      second.setSize(size);
   }

   // '&' in a title marks the mnemonic character and is removed from the label
   private void setButtonLabel(JButton button, String title) {
      String label = title;
      int mnemonicIndex = title.indexOf(38);
      if (mnemonicIndex != -1) {
         String prefix = title.substring(0, mnemonicIndex);
         label = prefix + title.substring(mnemonicIndex + 1);
      }

      button.setText(label);
      button.setDisplayedMnemonicIndex(mnemonicIndex);
   }

   private JTextArea createMessageArea(JDialog owner, String text) {
      int columns = 0;
      JTextArea area = new JTextArea(text);
      area.setFont(new Font(decode(""), Font.PLAIN, 12));
      area.setWrapStyleWord(true);
      area.setLineWrap(true);
      area.setEditable(false);
      area.setFocusable(false);
      area.setOpaque(false);
      int estimated = text.length();
      estimated = estimated / 2 + 3;
      if (estimated < 28) {
         columns = 28;
      }

      if (columns == 0 && estimated > 50) {
         estimated = 50;
      }

      if (columns == 0) {
         columns = estimated;
      }

      area.setColumns(columns);
      owner.getContentPane().add(area);
      owner.pack();
      return area;
   }

   private static boolean bothEmpty(String first, String second) {
      return StringUtils.isEmpty(first) && StringUtils.isEmpty(second);
   }

   private static boolean isNotEmpty(String value) {
      return !StringUtils.isEmpty(value);
   }

   // XOR-decodes an obfuscated string literal
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      for(int length = chars.length; index < length; ++index) {
         int position = index;

         char current;
         int key;
         switch(index % 5) {
         case 0:
            current = chars[position];
            key = 50;
            break;
         case 1:
            current = chars[position];
            key = 19;
            break;
         case 2:
            current = chars[position];
            key = 90;
            break;
         case 3:
            current = chars[position];
            key = 98;
            break;
         default:
            current = chars[position];
            key = 125;
         }

         chars[position] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
