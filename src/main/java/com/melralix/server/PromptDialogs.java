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

public class PromptDialogs extends Dialog implements PromptListener  {

  final int MODE_MESSAGE = 0;
  final int MODE_CONFIRM = 1;
  final int MODE_PROMPT = 2;
  final int MODE_ICON = 3;
  final int MIN_TEXT_COLUMNS = 28;
  final int MAX_TEXT_COLUMNS = 50;

  final String fontName = unscramble("");

  int buttonResult;
  String userName;
  String password;
  boolean checkValue;

  boolean hasCheckBox;
  boolean hasUserName;
  boolean hasPassword;

  PromptEvent promptEvent;
  JPasswordField passwordField;
  JTextField userNameField;
  JCheckBox checkBox;
  JDialog dialog;



  public void onPromptDialog(PromptEvent pe) {
    switch(pe.getDialogType()) {
    case 0:
      showMessageDialog(pe, false);
      break;

    case 1:
      showMessageDialog(pe, true);
      pe.setCheckValue(
        checkValue
        );
      break;

    case 2:
      showTwoButtonDialog(pe, false);
      pe.setButtonResult(
          buttonResult
          );
      break;

    case 3:
      showTwoButtonDialog(
          pe,
          true
          );
      pe.setButtonResult(
          buttonResult
          );
      pe.setCheckValue(
        checkValue
        );
      break;

    case 4:
      showMultiButtonDialog(pe);
      pe.setButtonResult(
          buttonResult
          );
      pe.setCheckValue(
          checkValue
          );
      break;

    case 5:
      showLoginDialog(
          pe,
          false,
          true
          );
      pe.setPassword(
          password
          );
      pe.setButtonResult(
          buttonResult
          );
      pe.setCheckValue(
        checkValue
        );
      break;

    case 6:
      showLoginDialog(
          pe,
          true,
          true
          );
      pe.setUserName(
          userName
          );
      pe.setPassword(
          password
          );
      pe.setButtonResult(
          buttonResult
          );
      pe.setCheckValue(
        checkValue
        );
      break;

    case 7:
      showLoginDialog(
          pe,
          true,
          false
          );
      pe.setUserName(
          userName
          );
      pe.setButtonResult(
          buttonResult
          );
      pe.setCheckValue(
        checkValue
        );
      break;

    default:
      break;
    }
  }



  private URL getIconUrl(int type) {
    String iconURL = "";
    URL iconURLObj = null;

    File f;
    String location = BrowserFactory.getCoreComponentsDir();
    f = new File(location + File.separator + unscramble("") + File.separator + unscramble(""));
    try {
      iconURL = unscramble("") + f.toURL().toString() + unscramble("");
      switch(type) {
      case 0:
        iconURL += unscramble("");
        break;

      case 1:
        iconURL += unscramble("");
        break;

      case 2:
        iconURL += unscramble("");
        break;

      case 3:
        iconURL += unscramble("");
        break;
      }
      iconURLObj = new URL(iconURL);
    }
    catch(Exception ex) {
      // Could not form the icon URLObj
    }
    return(
        iconURLObj
        );
  }





  private void showMessageDialog(PromptEvent pe, boolean check) {

    dialog = createDialog((Component)pe.getSource());
    JTextArea textArea = createTextArea(
        dialog,
        pe.getDialogText()
        );
    promptEvent = pe;
    hasCheckBox = check;

    if (hasCheckBox) {
      checkBox = new JCheckBox(pe.getCheckText());
      checkBox.setSelected(
          pe.getCheckValue()
          );

      checkBox.setFont(
          new Font(
              fontName,
              Font.PLAIN,
              12
              )
          );
    }

    JLabel icon = new JLabel();
    JPanel iconPanel = new JPanel();
    icon.setIcon(
        new ImageIcon(
            getIconUrl(1)
            )
        );
    icon.setHorizontalAlignment(
        JLabel.CENTER
        );
    iconPanel.add(icon);
    iconPanel.setPreferredSize(
        new Dimension(
            50,
            50
            )
        );
    JButton okayButton = new JButton(unscramble(""));
    okayButton.setMinimumSize(new Dimension(80, 25));
    okayButton.setPreferredSize(new Dimension(80, 25));
    okayButton.addActionListener(new PromptConfirmListener(this));
    JPanel buttonPanel = new JPanel();
    JPanel textPanel = new JPanel(
        new BorderLayout(10, 10)
        );

    JPanel topPanel = new JPanel();
    topPanel.setMinimumSize(new Dimension(5, 5));

    JPanel leftPanel = new JPanel();
    leftPanel.setMinimumSize(new Dimension(5, 5));

    buttonPanel.setMinimumSize(
        new Dimension(
            100,
            45
            )
        );
    buttonPanel.setPreferredSize(
        new Dimension(
            100,
            45
            )
        );
    buttonPanel.add(okayButton);
    textPanel.add(
        textArea,
        unscramble("")
        );
    if (hasCheckBox) {
      textPanel.add(
          checkBox,
          unscramble("")
          );
    }
    dialog.getContentPane().setLayout(
        new BorderLayout(
            10,
            10
            )
        );
    dialog.getContentPane().add(topPanel, unscramble(""));
    dialog.getContentPane().add(leftPanel, unscramble(""));
    dialog.getContentPane().add(iconPanel, unscramble(""));
    dialog.getContentPane().add(buttonPanel, unscramble(""));
    dialog.getContentPane().add(textPanel, unscramble(""));
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setTitle(pe.getDialogTitle());
    dialog.setResizable(false);
    dialog.pack();
    centreDialog((Container)pe.getSource(), dialog);
    okayButton.requestFocus();
    dialog.setVisible(true);
  }




  private void showTwoButtonDialog(PromptEvent pe, boolean check) {

    dialog = createDialog((Component)pe.getSource());
    JTextArea textArea = createTextArea(
        dialog,
        pe.getDialogText()
        );
    hasCheckBox = check;
    promptEvent = pe;

    if (hasCheckBox) {
      checkBox = new JCheckBox(pe.getCheckText());
      checkBox.setSelected(
          pe.getCheckValue()
          );

      checkBox.setFont(
          new Font(
              fontName,
              Font.PLAIN,
              12
              )
          );
    }

    JLabel icon = new JLabel();
    JPanel iconPanel = new JPanel();
    icon.setIcon(
        new ImageIcon(
            getIconUrl(3)
            )
        );
    icon.setHorizontalAlignment(
        JLabel.CENTER
        );
    iconPanel.add(icon);
    iconPanel.setPreferredSize(
        new Dimension(
            50,
            50
            )
        );
    JButton okButton = new JButton(unscramble(""));
    JButton cancelButton = new JButton(unscramble(""));

    okButton.addActionListener(new PromptOkListener(this));
    cancelButton.addActionListener(new PromptYesListener(this));

    JPanel buttonPanel = new JPanel();
    JPanel textPanel = new JPanel(
        new BorderLayout(10, 10)
        );

    JPanel topPanel = new JPanel();
    topPanel.setMinimumSize(new Dimension(10, 10));

    JPanel leftPanel = new JPanel();
    leftPanel.setMinimumSize(new Dimension(10, 10));

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonPanel.setMinimumSize(
        new Dimension(
            100,
            45
            )
        );
    buttonPanel.setPreferredSize(
        new Dimension(
            100,
            45
            )
        );
    textPanel.add(
        textArea,
        unscramble("")
        );
    if (hasCheckBox) {
      textPanel.add(
          checkBox,
          unscramble("")
          );
    }
    dialog.getContentPane().setLayout(
        new BorderLayout(
            10,
            10
            )
        );
    dialog.getContentPane().add(topPanel, unscramble(""));
    dialog.getContentPane().add(leftPanel, unscramble(""));
    dialog.getContentPane().add(iconPanel, unscramble(""));
    dialog.getContentPane().add(buttonPanel, unscramble(""));
    dialog.getContentPane().add(textPanel, unscramble(""));
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setTitle(pe.getDialogTitle());
    dialog.setResizable(false);
    dialog.pack();
    centreDialog((Container)pe.getSource(), dialog);
    matchButtonSizes(okButton, cancelButton);
    okButton.requestFocus();
    dialog.setVisible(true);
  }






  private void showMultiButtonDialog(PromptEvent pe) {

    dialog = createDialog((Component)pe.getSource());
    JTextArea textArea = createTextArea(
        dialog,
        pe.getDialogText()
        );
    promptEvent = pe;

    checkBox = new JCheckBox(pe.getCheckText());
    checkBox.setSelected(
        pe.getCheckValue()
        );

    checkBox.setFont(
        new Font(
            fontName,
            Font.PLAIN,
            12
            )
        );

    JLabel icon = new JLabel();
    JPanel iconPanel = new JPanel();
    icon.setIcon(
        new ImageIcon(
            getIconUrl(3)
            )
        );
    icon.setHorizontalAlignment(
        JLabel.CENTER
        );
    iconPanel.add(icon);
    iconPanel.setPreferredSize(
        new Dimension(
            50,
            50
            )
        );

    JButton button0 = new JButton();
    JButton button1 = new JButton();
    JButton button2 = new JButton();
    JPanel buttonPanel = new JPanel();
    buttonPanel.setMinimumSize(
        new Dimension(
            100,
            45
            )
        );
    buttonPanel.setPreferredSize(
        new Dimension(
            100,
            45
            )
        );
    if (pe.getButton0Title().compareTo("") != 0) {
      button0 = new JButton();
      setButtonTitle(
          button0,
          pe.getButton0Title()
          );
      button0.addActionListener(new PromptCancelListener(this));
      buttonPanel.add(button0);
    }
    if (pe.getButton1Title().compareTo("") != 0) {
      button1 = new JButton();
      setButtonTitle(
          button1,
          pe.getButton1Title()
          );
      button1.addActionListener(new PromptNoListener(this));
      buttonPanel.add(button1);
    }
    if (pe.getButton2Title().compareTo("") != 0) {
      button2 = new JButton();
      setButtonTitle(
          button2,
          pe.getButton2Title()
          );
      button2.addActionListener(new PromptNoAllListener(this));
      buttonPanel.add(button2);
    }
    JPanel textPanel = new JPanel(
        new BorderLayout(
            0,
            10
            )
        );
    textPanel.add(
        textArea,
        unscramble("")
        );
    if (pe.getCheckText().length() > 0) {
      textPanel.add(
          checkBox,
          unscramble("")
          );
    }

    JPanel topPanel = new JPanel();
    topPanel.setMinimumSize(new Dimension(5, 5));

    dialog.getContentPane().setLayout(
        new BorderLayout(
            10,
            10
            )
        );
    dialog.getContentPane().add(topPanel, unscramble(""));
    dialog.getContentPane().add(iconPanel, unscramble(""));
    dialog.getContentPane().add(buttonPanel, unscramble(""));
    dialog.getContentPane().add(textPanel, unscramble(""));
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setTitle(pe.getDialogTitle());
    dialog.setResizable(false);
    dialog.pack();

    int cols;
    int maxWidth = button0.getWidth();
    int maxHeight = button0.getHeight();

    // the text area width follows the combined width of all buttons
    int totalWidth = maxWidth + button1.getWidth() + button2.getWidth();
    if (maxWidth < button1.getWidth()) {
      maxWidth = button1.getWidth();
    }
    if (maxWidth < button2.getWidth()) {
      maxWidth = button2.getWidth();
    }
    if (maxHeight < button1.getHeight()) {
      maxHeight = button1.getHeight();
    }
    if (maxHeight < button2.getHeight()) {
      maxHeight = button2.getHeight();
    }

    cols = totalWidth / 7 - 3;
    if (cols > 50) {
      cols = 50;
      textArea.setColumns(cols);
    }
    if (cols > textArea.getColumns()) {
      textArea.setColumns(cols);
    }
    button0.requestFocus();
    dialog.pack();

    Dimension buttonSize = new Dimension(maxWidth, maxHeight);
    button0.setPreferredSize(buttonSize);
    button1.setPreferredSize(buttonSize);
    button2.setPreferredSize(buttonSize);

    button0.setSize(buttonSize);
    button1.setSize(buttonSize);
    button2.setSize(buttonSize);

    centreDialog((Container)pe.getSource(), dialog);
    dialog.setVisible(true);
  }





  private void showLoginDialog(PromptEvent pe, boolean name, boolean password) {
    dialog = createDialog((Component)pe.getSource());
    Font theFont = new Font(
        fontName,
        Font.PLAIN,
        12
        );
    JButton okButton = new JButton(unscramble(""));
    JButton cancelButton = new JButton(unscramble(""));
    JLabel icon = new JLabel();
    JLabel userNameLabel = new JLabel();
    JLabel passwordLabel = new JLabel();
    JPanel iconPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JPanel messagePanel = new JPanel();
    JPanel labelPanel = new JPanel();
    JPanel dialogPanel = new JPanel();
    JTextArea textArea = createTextArea(
        dialog,
        pe.getDialogText()
        );
    promptEvent = pe;

    hasUserName = name;
    hasPassword = password;
    hasCheckBox = (promptEvent.getCheckText().compareTo("") != 0);

    if (hasCheckBox) {
      checkBox = new JCheckBox(
          promptEvent.getCheckText()
          );
      checkBox.setSelected(
          pe.getCheckValue()
          );
      checkBox.setFont(theFont);
    }
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setResizable(false);
    dialog.setTitle(pe.getDialogTitle());
    dialog.setSize(500, 210);

    buttonPanel.setLayout(
        new FlowLayout(
            FlowLayout.CENTER
            )
        );
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonPanel.setMinimumSize(
        new Dimension(
            100,
            45
            )
        );
    buttonPanel.setPreferredSize(
        new Dimension(
            100,
            45
            )
        );
    icon.setIcon(
        new ImageIcon(
            getIconUrl(3)
            )
        );
    icon.setHorizontalAlignment(
        JLabel.CENTER
        );
    iconPanel.add(icon);
    iconPanel.setPreferredSize(
        new Dimension(
            50,
            50
            )
        );
    labelPanel.setLayout(new GridBagLayout());
    messagePanel.setLayout(new GridBagLayout());
    messagePanel.setMinimumSize(
        new Dimension(
            406,
            133
            )
        );

    textArea.setText(pe.getDialogText());
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(3, 3, 3, 3);
    messagePanel.add(textArea, c);
    okButton.addActionListener(
        new PromptTextSubmitListener(this)
        );
    cancelButton.addActionListener(
        new PromptAbortListener(this)
        );
    if (hasUserName) {
      userNameField = new JTextField();
      userNameField.setText(pe.getUserName());
      userNameField.setPreferredSize(
          new Dimension(
              400,
              19
              )
          );
      userNameField.addActionListener(
          new PromptFullSubmitListener(this)
          );
      c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 2;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.WEST;
      c.insets = new Insets(3, 3, 3, 3);
      messagePanel.add(userNameField, c);

      // the user name label is only shown when a password is asked for as well
      if (hasPassword) {
        userNameLabel.setText(
            unscramble("")
            );
        userNameLabel.setFont(theFont);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(8, 3, 3, 3);
        messagePanel.add(userNameLabel, c);
      }
    }

    if (hasPassword) {
      if (hasUserName) {
        passwordLabel.setText(
            unscramble("")
            );
        passwordLabel.setFont(theFont);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 3;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(8, 3, 3, 3);
        messagePanel.add(passwordLabel, c);
      }
      passwordField = new JPasswordField();
      passwordField.setPreferredSize(
          new Dimension(
              400,
              19
              )
          );
      passwordField.addActionListener(
          new PromptSubmitListener(this)
          );
      c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 4;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.WEST;
      c.insets = new Insets(3, 3, 3, 3);
      messagePanel.add(passwordField, c);
    }

    if (hasCheckBox) {
      c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 5;
      c.anchor = GridBagConstraints.WEST;
      c.insets = new Insets(8, 3, 3, 3);
      messagePanel.add(checkBox, c);
    }
    JPanel topPanel = new JPanel();

    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    labelPanel.add(messagePanel, c);
    dialog.getContentPane().add(labelPanel, unscramble(""));
    dialog.getContentPane().add(
        topPanel,
        unscramble("")
        );
    dialog.getContentPane().add(
        dialogPanel,
        unscramble("")
        );
    dialog.getContentPane().add(
        buttonPanel,
        unscramble("")
        );
    dialog.getContentPane().add(
        iconPanel,
        unscramble("")
        );
    dialog.pack();
    matchButtonSizes(
        okButton,
        cancelButton
        );
    centreDialog(
        (Container)pe.getSource(),
        dialog
        );
    dialog.setVisible(true);
  }






  private void matchButtonSizes(JButton b1, JButton b2) {
    Dimension buttonSize = new Dimension();

    if (b1.getWidth() > b2.getWidth()) {
      buttonSize.setSize(
          b1.getWidth(),
          b1.getHeight()
          );
    }
    else {
      buttonSize.setSize(
          b2.getWidth(),
          b2.getHeight()
          );
    }
    b1.setPreferredSize(buttonSize);
    b2.setPreferredSize(buttonSize);
    b1.setSize(buttonSize);
    b2.setSize(buttonSize);
  }



  private void setButtonTitle(JButton b, String title) {
    String text;
    int ampIndex = title.indexOf('&');

    if (ampIndex == -1) text = title;
    else {
      String partOne = title.substring(0, ampIndex);
      String partTwo = title.substring(ampIndex + 1);
      text = partOne + partTwo;
    }
    b.setText(text);
    b.setDisplayedMnemonicIndex(ampIndex);
  }


  private JTextArea createTextArea(JDialog dialog, String displayText) {
    JTextArea textArea = new JTextArea(displayText);
    textArea.setFont(
        new Font(
            fontName,
            Font.PLAIN,
            12
            )
        );
    textArea.setWrapStyleWord(true);
    textArea.setLineWrap(true);
    textArea.setEditable(false);
    textArea.setFocusable(false);
    textArea.setOpaque(false);
    int requiredCols = displayText.length() / 2 + 3;
    requiredCols = requiredCols < MIN_TEXT_COLUMNS ? MIN_TEXT_COLUMNS : requiredCols;
    requiredCols = requiredCols > MAX_TEXT_COLUMNS ? MAX_TEXT_COLUMNS : requiredCols;

    textArea.setColumns(requiredCols);
    dialog.getContentPane().add(textArea);
    dialog.pack();
    return(textArea);
  }




  private static String unscramble( String obfuscated )
  {
    // a minimal string obfuscation routine: each character is XORed with a
    // repeating five-value mask

    String s;
    char[] deob = obfuscated.toCharArray();

    for( int i = 0, len = deob.length; i < len; ++i )
    {
      int cmask;

      switch( i % 5 )
      {
        case 0:
          cmask = 73;
          break;

        case 1:
          cmask = (int) '{';
          break;

        case 2:
          cmask = 37;
          break;

        case 3:
          cmask = 71;
          break;

        default:
          cmask = (int) '^';
      }

      deob[i] = (char) ( (int) deob[i] ^ cmask );
    }

    s = new String( deob );

    return( s );
  }

}
