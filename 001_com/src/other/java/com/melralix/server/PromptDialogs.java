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

public class PromptDialogs extends Dialog implements PromptListener {
  final int TYPE_ALERT = 0;
  final int TYPE_CONFIRM = 1;
  final int TYPE_LOGIN = 2;
  final int TYPE_BUTTONS = 3;
  final int MIN_AREA_COLUMNS = 28;
  final int MAX_AREA_COLUMNS = 50;
  final String text = decodeString("");
  PromptEvent currentEvent;
  int buttonResult;
  String userName;
  String password;
  boolean checkValue;
  boolean showCheckBox;
  boolean showUserName;
  boolean showPassword;
  JTextField userNameField;
  JPasswordField passwordField;
  JCheckBox checkBox;
  JDialog dialog;

  public void onPromptDialog(PromptEvent event) {
    switch (event.getDialogType()) {
      case 0:
        showMessageDialog(event, false);
        break;
      case 1:
        showMessageDialog(event, true);
        event.setCheckValue(checkValue);
        break;
      case 2:
        showConfirmDialog(event, false);
        event.setButtonResult(buttonResult);
        break;
      case 3:
        showConfirmDialog(event, true);
        event.setButtonResult(buttonResult);
        event.setCheckValue(checkValue);
        break;
      case 4:
        showButtonsDialog(event);
        event.setButtonResult(buttonResult);
        event.setCheckValue(checkValue);
        break;
      case 5:
        showLoginDialog(event, false, true);
        event.setPassword(password);
        event.setButtonResult(buttonResult);
        event.setCheckValue(checkValue);
        break;
      case 6:
        showLoginDialog(event, true, true);
        event.setUserName(userName);
        event.setPassword(password);
        event.setButtonResult(buttonResult);
        event.setCheckValue(checkValue);
        break;
      case 7:
        showLoginDialog(event, true, false);
        event.setUserName(userName);
        event.setButtonResult(buttonResult);
        event.setCheckValue(checkValue);
        break;
      default:
        break;
    }
  }

  // Builds the URL of the icon for the given type below the core components folder.
  private URL getResourceUrl(int i) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    String s = BrowserFactory.getUserHomeDir();
    String s1 = (new StringBuffer()).append(s).append(File.separator).append(BrowserFactory.coreComponentsLocation).toString();
    File file = new File((new StringBuffer(s1)).append(File.separator).append(decodeString("")).append(File.separator).append(decodeString("")).toString());
    URL url = null;
    try {
      String s2 = (new StringBuffer(decodeString(""))).append(file.toURL().toString()).toString();
      s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
      if (!serialDispatch) {
        switch (i) {
          case 0:
            s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
            break;

          case 1:
            s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
            break;

          case 2:
            s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
            break;

          case 3:
            s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
            break;
        }
      } else {
        // the suffixes of types 1 to 3 are appended one after another
        s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
        s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
        s2 = (new StringBuffer(s2)).append(decodeString("")).toString();
      }
      url = new URL(s2);
    }
    catch (Exception ex) {
    }
    return url;
  }

  private void showMessageDialog(PromptEvent event, boolean withCheckBox) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    dialog = createDialog((Component) event.getSource());
    JTextArea jtextarea = createMessageArea(dialog, event.getDialogText());
    currentEvent = event;
    showCheckBox = withCheckBox;
    if (serialDispatch || showCheckBox) {
      if (!serialDispatch) {
        checkBox = new JCheckBox(event.getCheckText());
        checkBox.setSelected(event.getCheckValue());
      }
      checkBox.setFont(new Font(decodeString(""), 0, 12));
    }
    JLabel jlabel = new JLabel();
    JPanel jpanel = new JPanel();
    jlabel.setIcon(new ImageIcon(getResourceUrl(1)));
    jlabel.setHorizontalAlignment(0);
    jpanel.add(jlabel);
    jpanel.setPreferredSize(new Dimension(50, 50));
    JButton jbutton = new JButton(decodeString(""));
    jbutton.setMinimumSize(new Dimension(80, 25));
    jbutton.setPreferredSize(new Dimension(80, 25));
    jbutton.addActionListener(new OkListener(this));
    JPanel jpanel1 = new JPanel();
    JPanel jpanel2 = new JPanel(new BorderLayout(10, 10));
    JPanel jpanel3 = new JPanel();
    jpanel3.setMinimumSize(new Dimension(5, 5));
    JPanel jpanel4 = new JPanel();
    jpanel4.setMinimumSize(new Dimension(5, 5));
    jpanel1.setMinimumSize(new Dimension(100, 45));
    jpanel1.setPreferredSize(new Dimension(100, 45));
    jpanel1.add(jbutton);
    jpanel2.add(jtextarea, decodeString(""));
    if (!serialDispatch) {
      if (showCheckBox) {
        jpanel2.add(checkBox, decodeString(""));
      }
      dialog.getContentPane().setLayout(new BorderLayout(10, 10));
      dialog.getContentPane().add(jpanel3, decodeString(""));
      dialog.getContentPane().add(jpanel4, decodeString(""));
      dialog.getContentPane().add(jpanel, decodeString(""));
      dialog.getContentPane().add(jpanel1, decodeString(""));
      dialog.getContentPane().add(jpanel2, decodeString(""));
      dialog.setDefaultCloseOperation(2);
      dialog.setTitle(event.getDialogTitle());
      dialog.setResizable(false);
      dialog.pack();
      centreDialog((Container) event.getSource(), dialog);
      jbutton.requestFocus();
    }
    dialog.setVisible(true);
  }

  private void showConfirmDialog(PromptEvent event, boolean withCheckBox) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    dialog = createDialog((Component) event.getSource());
    JTextArea jtextarea = createMessageArea(dialog, event.getDialogText());
    showCheckBox = withCheckBox;
    currentEvent = event;
    if (serialDispatch || showCheckBox) {
      if (!serialDispatch) {
        checkBox = new JCheckBox(event.getCheckText());
        checkBox.setSelected(event.getCheckValue());
      }
      checkBox.setFont(new Font(decodeString(""), 0, 12));
    }
    JLabel jlabel = new JLabel();
    JPanel jpanel = new JPanel();
    jlabel.setIcon(new ImageIcon(getResourceUrl(3)));
    jlabel.setHorizontalAlignment(0);
    jpanel.add(jlabel);
    jpanel.setPreferredSize(new Dimension(50, 50));
    JButton jbutton = new JButton(decodeString(""));
    JButton jbutton1 = new JButton(decodeString(""));
    jbutton.addActionListener(new ConfirmYesListener(this));
    jbutton1.addActionListener(new ConfirmNoListener(this));
    JPanel jpanel1 = new JPanel();
    JPanel jpanel2 = new JPanel(new BorderLayout(10, 10));
    JPanel jpanel3 = new JPanel();
    jpanel3.setMinimumSize(new Dimension(10, 10));
    JPanel jpanel4 = new JPanel();
    jpanel4.setMinimumSize(new Dimension(10, 10));
    jpanel1.add(jbutton);
    jpanel1.add(jbutton1);
    jpanel1.setMinimumSize(new Dimension(100, 45));
    jpanel1.setPreferredSize(new Dimension(100, 45));
    jpanel2.add(jtextarea, decodeString(""));
    if (!serialDispatch) {
      if (showCheckBox) {
        jpanel2.add(checkBox, decodeString(""));
      }
      dialog.getContentPane().setLayout(new BorderLayout(10, 10));
      dialog.getContentPane().add(jpanel3, decodeString(""));
      dialog.getContentPane().add(jpanel4, decodeString(""));
      dialog.getContentPane().add(jpanel, decodeString(""));
      dialog.getContentPane().add(jpanel1, decodeString(""));
      dialog.getContentPane().add(jpanel2, decodeString(""));
      dialog.setDefaultCloseOperation(2);
      dialog.setTitle(event.getDialogTitle());
      dialog.setResizable(false);
      dialog.pack();
      centreDialog((Container) event.getSource(), dialog);
      equalizeButtonSizes(jbutton, jbutton1);
      jbutton.requestFocus();
    }
    dialog.setVisible(true);
  }

  private void showButtonsDialog(PromptEvent event) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    dialog = createDialog((Component) event.getSource());
    JTextArea jtextarea = createMessageArea(dialog, event.getDialogText());
    currentEvent = event;
    checkBox = new JCheckBox(event.getCheckText());
    checkBox.setSelected(event.getCheckValue());
    checkBox.setFont(new Font(decodeString(""), 0, 12));
    JLabel jlabel = new JLabel();
    JPanel jpanel = new JPanel();
    jlabel.setIcon(new ImageIcon(getResourceUrl(3)));
    jlabel.setHorizontalAlignment(0);
    jpanel.add(jlabel);
    jpanel.setPreferredSize(new Dimension(50, 50));
    JButton jbutton = new JButton();
    JButton jbutton1 = new JButton();
    JButton jbutton2 = new JButton();
    JPanel jpanel1 = new JPanel();
    jpanel1.setMinimumSize(new Dimension(100, 45));
    jpanel1.setPreferredSize(new Dimension(100, 45));
    String s = event.getButton0Title();
    String s1 = event.getButton1Title();
    String s2 = event.getButton2Title();
    // without titles for the first two buttons default titles are used
    if (!serialDispatch && s.compareTo("") == 0 && s1.compareTo("") == 0) {
      s = decodeString("");
      s1 = decodeString("");
    }
    int compare = s.compareTo("");
    if (!serialDispatch) {
      if (compare != 0) {
        jbutton = new JButton();
        setButtonText(jbutton, s);
        jbutton.addActionListener(new Button0Listener(this));
        jpanel1.add(jbutton);
      }
      compare = s1.compareTo("");
    }
    if (!serialDispatch) {
      if (compare != 0) {
        jbutton1 = new JButton();
        setButtonText(jbutton1, s1);
        jbutton1.addActionListener(new Button1Listener(this));
        jpanel1.add(jbutton1);
      }
      compare = s2.compareTo("");
    }
    if (compare != 0) {
      jbutton2 = new JButton();
      setButtonText(jbutton2, s2);
      jbutton2.addActionListener(new Button2Listener(this));
      jpanel1.add(jbutton2);
    }
    JPanel jpanel2 = new JPanel(new BorderLayout(0, 10));
    JPanel jpanel3 = jpanel2;
    if (!serialDispatch) {
      jpanel2.add(jtextarea, decodeString(""));
      if (event.getCheckText().length() > 0) {
        jpanel2.add(checkBox, decodeString(""));
      }
      jpanel3 = new JPanel();
    }
    jpanel3.setMinimumSize(new Dimension(5, 5));
    dialog.getContentPane().setLayout(new BorderLayout(10, 10));
    dialog.getContentPane().add(jpanel3, decodeString(""));
    dialog.getContentPane().add(jpanel, decodeString(""));
    dialog.getContentPane().add(jpanel1, decodeString(""));
    dialog.getContentPane().add(jpanel2, decodeString(""));
    dialog.setDefaultCloseOperation(2);
    String s3 = event.getDialogTitle();
    if (!serialDispatch) {
      if (s3 == null || "".equals(s3)) {
        s3 = decodeString("");
      }
    }
    dialog.setTitle(s3);
    dialog.setResizable(false);
    dialog.pack();
    int i = jbutton.getWidth() + jbutton1.getWidth();
    int j = jbutton.getWidth();
    if (!serialDispatch) {
      if (j < jbutton1.getWidth()) {
        j = jbutton1.getWidth();
      }
      i += jbutton2.getWidth();
      if (j < jbutton2.getWidth()) {
        j = jbutton2.getWidth();
      }
    } else if (jbutton.getWidth() < jbutton1.getWidth()) {
      j = jbutton2.getWidth();
    }
    int k = jbutton.getHeight();
    if (!serialDispatch) {
      if (k < jbutton1.getHeight()) {
        k = jbutton1.getHeight();
      }
      if (k < jbutton2.getHeight()) {
        k = jbutton2.getHeight();
      }
      // widen the message to roughly the width of the button row
      i = i / 7 - 3;
      if (i > MAX_AREA_COLUMNS) {
        jtextarea.setColumns(MAX_AREA_COLUMNS);
      } else if (i > jtextarea.getColumns()) {
        jtextarea.setColumns(i);
      }
    } else if (jbutton.getHeight() > jbutton1.getHeight()) {
      jtextarea.setColumns(i);
    }
    jbutton.requestFocus();
    dialog.pack();
    Dimension dimension = new Dimension(j, k);
    jbutton.setPreferredSize(dimension);
    jbutton1.setPreferredSize(dimension);
    jbutton2.setPreferredSize(dimension);
    jbutton.setSize(dimension);
    jbutton1.setSize(dimension);
    jbutton2.setSize(dimension);
    centreDialog((Container) event.getSource(), dialog);
    dialog.setVisible(true);
  }

  private void showLoginDialog(PromptEvent event, boolean withUserName, boolean withPassword) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    dialog = createDialog((Component) event.getSource());
    Font font = new Font(decodeString(""), 0, 12);
    JButton jbutton = new JButton(decodeString(""));
    JButton jbutton1 = new JButton(decodeString(""));
    JLabel jlabel = new JLabel();
    JLabel jlabel1 = new JLabel();
    JLabel jlabel2 = new JLabel();
    JPanel jpanel = new JPanel();
    JPanel jpanel1 = new JPanel();
    JPanel jpanel2 = new JPanel();
    JPanel jpanel3 = new JPanel();
    JPanel jpanel4 = new JPanel();
    JPanel jpanel5 = new JPanel();
    JTextArea jtextarea = createMessageArea(dialog, event.getDialogText());
    currentEvent = event;
    showUserName = withUserName;
    showPassword = withPassword;
    int compare = currentEvent.getCheckText().compareTo("");
    if (!serialDispatch) {
      compare = compare != 0 ? 1 : 0;
    }
    showCheckBox = (compare & 1) != 0;
    if (!serialDispatch) {
      if (showCheckBox) {
        checkBox = new JCheckBox(currentEvent.getCheckText());
        checkBox.setSelected(event.getCheckValue());
        checkBox.setFont(font);
      }
      dialog.setDefaultCloseOperation(2);
      dialog.setResizable(false);
      dialog.setTitle(event.getDialogTitle());
    }
    dialog.setSize(500, 210);
    jpanel.setLayout(new FlowLayout(1));
    jpanel.add(jbutton);
    jpanel.add(jbutton1);
    jpanel.setMinimumSize(new Dimension(100, 45));
    jpanel.setPreferredSize(new Dimension(100, 45));
    jlabel.setIcon(new ImageIcon(getResourceUrl(3)));
    jlabel.setHorizontalAlignment(0);
    jpanel1.add(jlabel);
    jpanel1.setPreferredSize(new Dimension(50, 50));
    jpanel3.setLayout(new GridBagLayout());
    jpanel2.setLayout(new GridBagLayout());
    jpanel2.setMinimumSize(new Dimension(406, 133));
    jtextarea.setText(event.getDialogText());
    GridBagConstraints gridbagconstraints = new GridBagConstraints();
    gridbagconstraints.anchor = 17;
    gridbagconstraints.insets = new Insets(3, 3, 3, 3);
    jpanel2.add(jtextarea, gridbagconstraints);
    jbutton.addActionListener(new LoginOkListener(this));
    jbutton1.addActionListener(new LoginCancelListener(this));
    if (!serialDispatch) {
      if (showUserName) {
        userNameField = new JTextField();
        userNameField.setText(currentEvent.getUserName());
        userNameField.setPreferredSize(new Dimension(400, 19));
        userNameField.addActionListener(new UserNameListener(this));
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.gridx = 0;
        gridbagconstraints1.gridy = 2;
        gridbagconstraints1.fill = 2;
        gridbagconstraints1.anchor = 17;
        gridbagconstraints1.insets = new Insets(3, 3, 3, 3);
        jpanel2.add(userNameField, gridbagconstraints1);
        if (showPassword) {
          jlabel1.setText(decodeString(""));
          jlabel1.setFont(font);
          GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
          gridbagconstraints4.gridx = 0;
          gridbagconstraints4.gridy = 1;
          gridbagconstraints4.anchor = 17;
          gridbagconstraints4.insets = new Insets(8, 3, 3, 3);
          jpanel2.add(jlabel1, gridbagconstraints4);
        }
      }
      if (showPassword) {
        if (showUserName) {
          jlabel2.setText(decodeString(""));
          jlabel2.setFont(font);
          GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
          gridbagconstraints2.gridx = 0;
          gridbagconstraints2.gridy = 3;
          gridbagconstraints2.anchor = 17;
          gridbagconstraints2.insets = new Insets(8, 3, 3, 3);
          jpanel2.add(jlabel2, gridbagconstraints2);
        }
        passwordField = new JPasswordField();
        passwordField.setPreferredSize(new Dimension(400, 19));
        passwordField.addActionListener(new PasswordListener(this));
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.gridx = 0;
        gridbagconstraints3.gridy = 4;
        gridbagconstraints3.fill = 2;
        gridbagconstraints3.anchor = 17;
        gridbagconstraints3.insets = new Insets(3, 3, 3, 3);
        jpanel2.add(passwordField, gridbagconstraints3);
      }
    }
    if (serialDispatch ? showUserName : showCheckBox) {
      GridBagConstraints gridbagconstraints5 = new GridBagConstraints();
      gridbagconstraints5.gridx = 0;
      gridbagconstraints5.gridy = 5;
      gridbagconstraints5.anchor = 17;
      gridbagconstraints5.insets = new Insets(8, 3, 3, 3);
      jpanel2.add(checkBox, gridbagconstraints5);
    }
    GridBagConstraints gridbagconstraints6 = new GridBagConstraints();
    gridbagconstraints6.anchor = 18;
    jpanel3.add(jpanel2, gridbagconstraints6);
    dialog.getContentPane().add(jpanel3, decodeString(""));
    dialog.getContentPane().add(jpanel5, decodeString(""));
    dialog.getContentPane().add(jpanel4, decodeString(""));
    dialog.getContentPane().add(jpanel, decodeString(""));
    dialog.getContentPane().add(jpanel1, decodeString(""));
    dialog.pack();
    equalizeButtonSizes(jbutton, jbutton1);
    centreDialog((Container) event.getSource(), dialog);
    dialog.setVisible(true);
  }

  // Gives both buttons the size of the wider one.
  private void equalizeButtonSizes(JButton jbutton, JButton jbutton1) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    Dimension dimension = new Dimension();
    if (!serialDispatch && jbutton.getWidth() > jbutton1.getWidth()) {
      dimension.setSize(jbutton.getWidth(), jbutton.getHeight());
    } else {
      dimension.setSize(jbutton1.getWidth(), jbutton1.getHeight());
    }
    jbutton.setPreferredSize(dimension);
    jbutton1.setPreferredSize(dimension);
    jbutton.setSize(dimension);
    jbutton1.setSize(dimension);
  }

  // The character after '&' becomes the mnemonic; the '&' itself is removed.
  private void setButtonText(JButton jbutton, String s) {
    int i = s.indexOf('&');
    String s1 = s;
    if (!MozillaBrowserCanvas.forceSerialDispatch) {
      if (i != -1) {
        String s2 = s.substring(0, i);
        s1 = (new StringBuffer(s2)).append(s.substring(i + 1)).toString();
      }
      jbutton.setText(s1);
      jbutton.setDisplayedMnemonicIndex(i);
    }
  }

  private JTextArea createMessageArea(JDialog jdialog, String s) {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    JTextArea jtextarea = new JTextArea(s);
    jtextarea.setFont(new Font(decodeString(""), 0, 12));
    jtextarea.setWrapStyleWord(true);
    jtextarea.setLineWrap(true);
    jtextarea.setEditable(false);
    jtextarea.setFocusable(false);
    jtextarea.setOpaque(false);
    int i = s.length() / 2 + 3;
    if (!serialDispatch && i < MIN_AREA_COLUMNS) {
      i = MIN_AREA_COLUMNS;
    } else if (i > (serialDispatch ? MIN_AREA_COLUMNS : MAX_AREA_COLUMNS)) {
      i = MAX_AREA_COLUMNS;
    }
    jtextarea.setColumns(i);
    jdialog.getContentPane().add(jtextarea);
    jdialog.pack();
    return jtextarea;
  }

  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    int i = chars.length;
    int j = 0;
    do {
      if (j >= i) {
        return new String(chars);
      }
      int k = j;
      char c = chars[k];
      int l;
      switch (j % 5) {
        case 0:
          l = '=';
          break;

        case 1:
          l = 'Z';
          break;

        case 2:
          l = 'f';
          break;

        case 3:
          l = 'k';
          break;

        default:
          l = 127;
          break;
      }
      chars[k] = (char) (c ^ l);
      j++;
    }
    while (true);
  }
}
