/*
 * Asks the user, in Swing dialogs, how to treat a certificate from a BadCertificateEvent. The
 * certificate comes either directly or as encoded bytes parsed by CertificateFactory. showDialog
 * builds the main dialog: a message naming the certificate subject, a details button, three radio
 * buttons with the middle one preselected, and two buttons wired to ConfirmListener and
 * CancelListener. Those listener classes use the static package accessors to read the radio
 * buttons, store the result with setChoice and open the details view. Callers read the outcome
 * through getChoice.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

public class BadCertificateHandler
  extends Dialog
{
  /**
   * The constructors start choice at 0, which matches none of these constants.
   */
  final short CHOICE_UNSET = -1;
  final short CHOICE_ONCE = 1;
  final short CHOICE_PERMANENT = 2;
  
  private JRadioButton radioOnce;
  private JRadioButton radioSession;
  private JRadioButton radioPermanent;
  private short choice;
  private X509Certificate certificate;
  JDialog dialog;
  
  public BadCertificateHandler(byte[] paramArrayOfByte)
  {
    // A null array leaves certificate null; both dialogs read it, so they need a non-null
    // certificate.
    if (paramArrayOfByte != null) {
      try
      {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
        CertificateFactory localCertificateFactory = 
          CertificateFactory.getInstance(xorDecode(""));
        
        this.certificate = ((X509Certificate)localCertificateFactory.generateCertificate(
          localByteArrayInputStream));
        localByteArrayInputStream.close();
      }
      catch (Exception localException) {
        // Any parse or read failure reaches callers as one unchecked type, with the original as
        // its cause.
        throw new IllegalArgumentException(localException);
      }
    }
    this.choice = 0;
  }
  
  public BadCertificateHandler(X509Certificate paramX509Certificate)
  {
    this.certificate = paramX509Certificate;
    this.choice = 0;
  }
  
  public short getChoice()
  {
    return this.choice;
  }
  
  public void showDialog(BadCertificateEvent paramBadCertificateEvent)
  {
    // The event source is cast to both Component and Container, so it must be an AWT Container;
    // the dialog is created and centred against it.
    this.dialog = createDialog((Component)paramBadCertificateEvent.getSource());
    this.dialog.createBufferStrategy(1);
    
    this.dialog.setSize(650, 500);
    this.dialog.setTitle(xorDecode(""));
    centreDialog((Container)paramBadCertificateEvent.getSource(), this.dialog);
    
    JPanel localJPanel1 = new JPanel();
    JPanel localJPanel2 = new JPanel();
    JPanel localJPanel3 = new JPanel();
    JLabel localJLabel = new JLabel();
    ButtonGroup localButtonGroup = new ButtonGroup();
    JButton localJButton1 = new JButton(xorDecode(""));
    JButton localJButton2 = new JButton(xorDecode(""));
    JButton localJButton3 = new JButton(xorDecode(""));
    this.radioOnce = new JRadioButton();
    this.radioSession = new JRadioButton();
    this.radioPermanent = new JRadioButton();
    
    this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    
    // Right-aligned button row holding the two buttons that get ConfirmListener and
    // CancelListener.
    localJPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
    

    localJButton2.setPreferredSize(new Dimension(80, 25));
    localJPanel1.add(localJButton2);
    localJButton2.addActionListener(new ConfirmListener(this));
    

    localJButton3.setPreferredSize(new Dimension(80, 25));
    
    localJPanel1.add(localJButton3);
    localJButton3.addActionListener(new CancelListener(this));
    

    localJPanel1.setMinimumSize(new Dimension(100, 45));
    localJPanel1.setPreferredSize(new Dimension(100, 45));
    


    // A 10x10 spacer that sits with the button row inside a BorderLayout panel.
    JPanel localJPanel4 = new JPanel();
    JPanel localJPanel5 = new JPanel(new BorderLayout());
    
    localJPanel4.setMinimumSize(new Dimension(10, 10));
    localJPanel4.setPreferredSize(new Dimension(10, 10));
    
    localJPanel5.add(localJPanel4, 
      xorDecode(""));
    localJPanel5.add(localJPanel1, 
      xorDecode(""));
    

    localJButton1.setPreferredSize(new Dimension(165, 25));
    localJButton1.setMaximumSize(new Dimension(165, 25));
    localJButton1.setMinimumSize(new Dimension(165, 25));
    

    // The listener gets both the handler and the event, so it has what showDetails needs.
    localJButton1.addActionListener(new BadCertificateListener(this, 
      paramBadCertificateEvent));
    

    this.dialog.getContentPane().add(localJPanel5, 
      xorDecode(""));
    

    // The icon file sits two path segments below the core components directory; its file URL is
    // placed between a prefix and a suffix to form the icon URL.
    String str1 = BrowserFactory.getCoreComponentsDir();
    File localFile = new File(new StringBuffer().append(str1)
      .append(File.separator).append(xorDecode(""))
      .append(File.separator).append(xorDecode("")).toString());
    String str2 = "";
    URL localURL = null;
    try
    {
      str2 = new StringBuffer().append(xorDecode(""))
        .append(localFile.toURL().toString()).append(xorDecode("")).toString();
      
      localURL = new URL(str2);
    }
    catch (Exception localException) {}
    localJLabel.setIcon(new ImageIcon(localURL));
    localJLabel.setHorizontalAlignment(JLabel.CENTER);
    localJLabel.setPreferredSize(new Dimension(50, 50));
    localJLabel.setIconTextGap(0);
    localJPanel2.add(localJLabel);
    
    this.dialog.getContentPane().add(localJPanel2, 
      xorDecode(""));
    
    localJPanel3.setLayout(new GridBagLayout());
    
    // Takes the subject name starting three characters after the marker's index. If the marker is
    // absent, indexOf gives -1, so it starts at index 2. The name then runs up to the first comma;
    // for a remainder "host, O=Org" the comma is at 4, giving "host". With no comma, the rest of
    // the string is used.
    String str3 = this.certificate.getSubjectDN().getName();
    str3 = str3.substring(
      str3.indexOf(xorDecode("")) + 3);
    int i = str3.indexOf(',');
    if (i == -1) {
      i = str3.length();
    }
    String str4 = str3.substring(0, i);
    // Builds the message text from fixed fragments, with the extracted name inserted three times.
    str4 = new StringBuffer()
      .append(xorDecode(""))
      .append(str4)
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(str4)
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(xorDecode(""))
      .append(str4)
      .append("")
      .toString();
    // Styled as a read-only, transparent, non-focusable block of wrapped text, so it reads as a
    // label.
    JTextArea localJTextArea = new JTextArea();
    localJTextArea.setText(str4);
    localJTextArea.setWrapStyleWord(true);
    localJTextArea.setLineWrap(true);
    localJTextArea.setOpaque(false);
    localJTextArea.setFont(new Font(xorDecode(""), Font.BOLD, 12));
    localJTextArea.setEditable(false);
    localJTextArea.setFocusable(false);
    localJTextArea.setSize(550, 400);
    
    // The grid puts the message across four columns in row 0, the details button in row 1 and the
    // radio buttons in rows 2 to 4. All are left-aligned with 6-pixel gaps above and below.
    GridBagConstraints localGridBagConstraints = new GridBagConstraints();
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 0;
    localGridBagConstraints.gridwidth = 4;
    localGridBagConstraints.anchor = GridBagConstraints.WEST;
    localGridBagConstraints.insets = new Insets(6, 0, 6, 0);
    localJPanel3.add(localJTextArea, localGridBagConstraints);
    
    GridBagConstraints localGridBagConstraints1 = new GridBagConstraints();
    localGridBagConstraints1.gridx = 0;
    localGridBagConstraints1.gridy = 1;
    localGridBagConstraints1.anchor = GridBagConstraints.WEST;
    localGridBagConstraints1.insets = new Insets(6, 0, 6, 0);
    localJPanel3.add(localJButton1, localGridBagConstraints1);
    

    // The shared ButtonGroup makes the three options mutually exclusive.
    localButtonGroup.add(this.radioOnce);
    this.radioOnce.setText(
      xorDecode(""));
    this.radioOnce.setBorder(
      BorderFactory.createEmptyBorder(0, 0, 0, 0));
    this.radioOnce.setMargin(new Insets(0, 0, 0, 0));
    
    GridBagConstraints localGridBagConstraints2 = new GridBagConstraints();
    localGridBagConstraints2.gridx = 0;
    localGridBagConstraints2.gridy = 2;
    localGridBagConstraints2.anchor = GridBagConstraints.WEST;
    localGridBagConstraints2.insets = new Insets(6, 0, 6, 0);
    localJPanel3.add(this.radioOnce, localGridBagConstraints2);
    

    localButtonGroup.add(this.radioSession);
    // Preselecting this option means one option is always selected when a listener reads the
    // group.
    this.radioSession.setSelected(true);
    this.radioSession.setText(xorDecode(""));
    this.radioSession.setBorder(
      BorderFactory.createEmptyBorder(0, 0, 0, 0));
    this.radioSession.setMargin(new Insets(0, 0, 0, 0));
    
    GridBagConstraints localGridBagConstraints3 = new GridBagConstraints();
    localGridBagConstraints3.gridx = 0;
    localGridBagConstraints3.gridy = 3;
    localGridBagConstraints3.anchor = GridBagConstraints.WEST;
    localGridBagConstraints3.insets = new Insets(6, 0, 6, 0);
    localJPanel3.add(this.radioSession, localGridBagConstraints3);
    

    localButtonGroup.add(this.radioPermanent);
    this.radioPermanent.setText(xorDecode(""));
    this.radioPermanent.setBorder(
      BorderFactory.createEmptyBorder(0, 0, 0, 0));
    this.radioPermanent.setMargin(new Insets(0, 0, 0, 0));
    
    GridBagConstraints localGridBagConstraints4 = new GridBagConstraints();
    localGridBagConstraints4.gridx = 0;
    localGridBagConstraints4.gridy = 4;
    localGridBagConstraints4.anchor = GridBagConstraints.WEST;
    localGridBagConstraints4.insets = new Insets(6, 0, 6, 0);
    localJPanel3.add(this.radioPermanent, localGridBagConstraints4);
    
    this.dialog.getContentPane().add(localJPanel3, 
      xorDecode(""));
    

    // Shown only after every component has been added, so the first layout includes all of them.
    this.dialog.setResizable(false);
    this.dialog.setVisible(true);
  }
  
  /**
   * Opens a second 500x500 dialog showing the certificate's toString output in a read-only,
   * scrollable text pane. It is reached through showDetails.
   */
  private void showCertificateDetails(BadCertificateEvent paramBadCertificateEvent)
  {
    JDialog localJDialog = 
      createDialog((Component)paramBadCertificateEvent.getSource());
    localJDialog.setSize(500, 500);
    

    centreDialog((Container)paramBadCertificateEvent.getSource(), localJDialog);
    
    JTextPane localJTextPane = new JTextPane();
    localJTextPane.setEditable(false);
    localJTextPane.setText(this.certificate.toString());
    
    JScrollPane localJScrollPane = new JScrollPane(localJTextPane);
    localJDialog.getContentPane().add(localJScrollPane, 
      xorDecode(""));
    
    localJDialog.setVisible(true);
  }
  
  /**
   * These static accessors give the listener classes in this package access to the private radio
   * buttons, the choice field and the details view.
   */
  static JRadioButton getRadioOnce(BadCertificateHandler paramHandler)
  {
    return paramHandler.radioOnce;
  }
  
  static short setChoice(BadCertificateHandler paramHandler, short paramChoice)
  {
    paramHandler.choice = paramChoice;
    // Returns the stored value, so a caller can assign and use it in one expression.
    return paramChoice;
  }
  
  static JRadioButton getRadioSession(BadCertificateHandler paramHandler)
  {
    return paramHandler.radioSession;
  }
  
  static void showDetails(BadCertificateHandler paramHandler, BadCertificateEvent paramBadCertificateEvent)
  {
    paramHandler.showCertificateDetails(paramBadCertificateEvent);
  }

  // Decodes an obfuscated string literal.
  private static String xorDecode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // XORs each character with a five-character key that cycles by index; for example, index 7
    // uses key character 7 % 5 = 2. Applying it twice gives back the input.
    int i = arrayOfChar.length; for (int j = 0; j < i; j++) arrayOfChar[j] = ((char)(arrayOfChar[j] ^ "\u003a\u0053\u001c\u0028\u003e".charAt(j % 5)));
    return new String(arrayOfChar);
  }
}
