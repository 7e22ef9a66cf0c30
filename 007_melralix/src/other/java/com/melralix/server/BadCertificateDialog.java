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
import javax.swing.SwingConstants;

public class BadCertificateDialog extends DialogFactory
{
   // Reverses the XOR obfuscation applied to string literals
   private static String decodeString(String encodedString)
   {
	    char[] charArray = encodedString.toCharArray();
	    int length = charArray.length;

	    for (int i = 0; i < length; i++) {
	        int index = i;
	        char ch = charArray[ index ];
            int xorValue;
	        switch (i % 5)
	        {
                case 0:
                	xorValue = 32;
                	break;
                case 1:
                	xorValue = 82;
                	break;
                case 2:
                    xorValue = 85;
                    break;
                case 3:
                    xorValue = 40;
                    break;
                default:
                	xorValue = 53;
	        }
	        charArray[ index ] = (char)(ch ^ xorValue);
	    }
	    return new String(charArray);
   }
   final short CHOICE_CANCEL = -1;
   final short CHOICE_ACCEPT_ONCE = 1;
   final short CHOICE_ACCEPT_ALWAYS = 2;
   private X509Certificate certificate;
   private short choice;
   JDialog dialog;
   
   private JRadioButton rejectOption;
   private JRadioButton acceptOnceOption;
   private JRadioButton acceptAlwaysOption;
   
   
   public BadCertificateDialog(byte[] badCertBytes)
   {
      if (badCertBytes != null)
         try
         {
            ByteArrayInputStream inStream = new ByteArrayInputStream(badCertBytes);
            CertificateFactory cf = CertificateFactory.getInstance(decodeString(""));
            certificate = (X509Certificate)cf.generateCertificate(inStream);
            inStream.close();
         }
         catch (Exception ex)
         {
            throw new IllegalArgumentException(ex);
         }
      choice = 0;
   }
   
   public BadCertificateDialog(X509Certificate badCertificate)
   {
      this.certificate = badCertificate;
      choice = 0;
   }
   
   public short getChoice()
   {
      return choice;
   }
   
   public void showDialog(BadCertificateEvent evt)
   {
      dialog = this.createDialog((Component) evt.getSource());
      dialog.createBufferStrategy(1);
      dialog.setSize(650, 500);
      dialog.setTitle(decodeString(""));
      this.centerDialog((Container) evt.getSource(), dialog);
      
      // Buttons Panel
      JPanel buttonPanel = new JPanel();
      
      // Header Panel: contains the icon label
      JPanel headerPanel = new JPanel();
      // Options Panel: message, certificate button and choices
      JPanel optionsPanel = new JPanel();
      // Header label: shows an icon
      JLabel headerLabel = new JLabel();
      // Options group controls
      ButtonGroup optionGroup = new ButtonGroup();
      JButton viewCertButton = new JButton(decodeString(""));
      JButton okButton = new JButton(decodeString(""));
      JButton cancelButton = new JButton(decodeString(""));
      rejectOption = new JRadioButton();
      acceptOnceOption = new JRadioButton();
      acceptAlwaysOption = new JRadioButton();
      
      dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      
      // ---------------------------------------------------------------------
      // Buttons Panel
      // ---------------------------------------------------------------------
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      okButton.setPreferredSize(new Dimension(80, 25));
      buttonPanel.add(okButton);
      okButton.addActionListener(new ConfirmChoiceListener(this));
      cancelButton.setPreferredSize(new Dimension(80, 25));
      buttonPanel.add(cancelButton);
      cancelButton.addActionListener(new CancelChoiceListener(this));
      buttonPanel.setMinimumSize(new Dimension(100, 45));
      buttonPanel.setPreferredSize(new Dimension(100, 45));
      // ---------------------------------------------------------------------
      // Button panel wrapped together with a spacer panel
      JPanel comp1 = new JPanel();
      JPanel pnBox = new JPanel(new BorderLayout());
      comp1.setMinimumSize(new Dimension(10, 10));
      comp1.setPreferredSize(new Dimension(10, 10));
      pnBox.add(comp1, decodeString(""));
      pnBox.add(buttonPanel, decodeString(""));
      // ---------------------------------------------------------------------
      
      // ---------------------------------------------------------------------
      // Certificate details button
      // ---------------------------------------------------------------------
      viewCertButton.setPreferredSize(new Dimension(165, 25));
      viewCertButton.setMaximumSize(new Dimension(165, 25));
      viewCertButton.setMinimumSize(new Dimension(165, 25));
      viewCertButton.addActionListener(new ShowCertificateListener(this, evt));
      
      dialog.getContentPane().add(pnBox, decodeString(""));
      
      
      // ---------------------------------------------------------------------
      // Header Panel
      // ---------------------------------------------------------------------
      String bslash = BrowserFactory.getBaseDirectory();
      
      File f = new File(bslash + File.separator
            + decodeString("")
            + File.separator
            + decodeString(""));
      String imagePath = "";
      URL imageUrl = null;
      try
      {
         String completeurl = decodeString("") + f.toURL().toString() + decodeString("");
         imageUrl = new URL(completeurl);
      } catch (Exception e)
      {
      }
      headerLabel.setIcon(new ImageIcon(imageUrl));
      headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
      headerLabel.setPreferredSize(new Dimension(50, 50));
      headerLabel.setIconTextGap(0);
      headerPanel.add(headerLabel);
      dialog.getContentPane().add(headerPanel, decodeString(""));
      
      // ---------------------------------------------------------------------
      // Options Panel
      // ---------------------------------------------------------------------
      optionsPanel.setLayout(new GridBagLayout());
      
      String fulldomainName = certificate.getSubjectDN().getName();
      int subindex = fulldomainName.indexOf(decodeString(""));
      fulldomainName = fulldomainName.substring(subindex + 3);
      subindex = fulldomainName.indexOf(',');
      if (subindex == -1)
         subindex = fulldomainName.length();
      fulldomainName = fulldomainName.substring(0, subindex);
      String infoText = decodeString("") + fulldomainName
            + decodeString("")
            + decodeString("")
            + decodeString("")
            + decodeString("")
            + decodeString("") + fulldomainName
            + decodeString("")
            + decodeString("")
            + decodeString("")
            + decodeString("")
            + decodeString("") + fulldomainName + "";
      // Message text area
      JTextArea msg = new JTextArea();
      msg.setText(infoText);
      msg.setWrapStyleWord(true);
      msg.setLineWrap(true);
      msg.setOpaque(false);
      msg.setFont(new Font(decodeString(""), Font.BOLD, 12));
      msg.setEditable(false);
      msg.setFocusable(false);
      msg.setSize(550, 400);
      
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 4;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(6, 0, 6, 0);
      optionsPanel.add(msg, gbc);
      
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(6, 0, 6, 0);
      optionsPanel.add(viewCertButton, gbc);
      optionGroup.add(rejectOption);
      rejectOption.setText(decodeString(""));
      rejectOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      rejectOption.setMargin(new Insets(0, 0, 0, 0));
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 2;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(6, 0, 6, 0);
      optionsPanel.add(rejectOption, gbc);
      optionGroup.add(acceptOnceOption);
      acceptOnceOption.setSelected(true);
      acceptOnceOption.setText(decodeString(""));
      acceptOnceOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      acceptOnceOption.setMargin(new Insets(0, 0, 0, 0));
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(6, 0, 6, 0);
      optionsPanel.add(acceptOnceOption, gbc);
      optionGroup.add(acceptAlwaysOption);
      acceptAlwaysOption.setText(decodeString(""));
      acceptAlwaysOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      acceptAlwaysOption.setMargin(new Insets(0, 0, 0, 0));
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 4;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(6, 0, 6, 0);
      optionsPanel.add(acceptAlwaysOption, gbc);
      dialog.getContentPane().add(optionsPanel, decodeString(""));
      // ---------------------------------------------------------------------
      
      dialog.setResizable(false);
      dialog.setVisible(true);

   }
   private void showCertificate(BadCertificateEvent evt)
   {
      JDialog dialog = this.createDialog((Component) evt.getSource());
      dialog.setSize(500, 500);
      this.centerDialog((Container) evt.getSource(), dialog);
      
      JTextPane textField = new JTextPane();
      textField.setEditable(false);
      textField.setText(certificate.toString());
      JScrollPane scr = new JScrollPane(textField);
      
      dialog.getContentPane().add(scr, decodeString(""));
      dialog.setVisible(true);
   }
   
   static JRadioButton getRejectOption(BadCertificateDialog owner) {
      return owner.rejectOption;
   }
   
   static short setChoice(BadCertificateDialog owner, short newChoice) {
      return owner.choice = newChoice;
   }
   
   static JRadioButton getAcceptOnceOption(BadCertificateDialog owner) {
      return owner.acceptOnceOption;
   }
   
   static void showCertificateFor(BadCertificateDialog owner, BadCertificateEvent evt) {
      owner.showCertificate(evt);
   }
}
