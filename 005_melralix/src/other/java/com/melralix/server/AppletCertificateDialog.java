package com.melralix.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.security.cert.X509Certificate;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class AppletCertificateDialog extends Dialog {
   private X509Certificate certificate;
   private JDialog mainDialog, validationDialog;
   private boolean buttonSelection;
   private String iconBaseUrl, displayName;
   private URL siteUrl;

   public AppletCertificateDialog(X509Certificate certificate, URL url, String displayName) {
      this.certificate = certificate;
      buttonSelection = false;
      siteUrl = url;
      this.displayName = displayName;
      initIconBaseUrl();
   }

   public boolean getButtonSelection() {
      return buttonSelection;
   }

   private void initIconBaseUrl() {
      String homedir = BrowserFactory.getUserHomeDir();
      String melraLixSharedDir = homedir + File.separator + BrowserFactory.coreComponentsLocation;
      File iconBaseUrlDir = new File(melraLixSharedDir + File.separator + decode("") + File.separator + decode(""));
      try {         
         iconBaseUrl = decode("") + iconBaseUrlDir.toURL().toString() + decode("");
      }
      catch(Exception ex) {
         iconBaseUrl = "";
      }
   }

   public void launchAppletCertificateDialog(Component parentComponent) {
      JPanel mainPanel = new JPanel(new BorderLayout());//contains certificate icon, etc
      JPanel certificatePanel = new JPanel(new GridBagLayout()); 
      JPanel certificateTextPanel = new JPanel(new GridBagLayout());
      JPanel buttonPanel = new JPanel();
      JPanel centrePanel = new JPanel();
      JPanel questionPanel = new JPanel(new GridBagLayout());
      JPanel txtPanel = new JPanel(new BorderLayout());
      JLabel iconLabel = new JLabel(); //displays certificate icon
      JLabel publisherDetailsLabel = new JLabel(); //details section heading
      JLabel questionLabel = new JLabel(); //second heading line
      JLabel publisherHeader = new JLabel(); //bold description header
      JLabel attentionHeader = new JLabel();
      JLabel siteHeader = new JLabel(); 
      JLabel publisherText = new JLabel(); //indented descriptive text
      JLabel attentionText = new JLabel();
      JLabel siteText = new JLabel();
      JButton detailsButton = new JButton();
      JButton runButton = new JButton(decode(""));
      JButton cancelButton = new JButton(decode(""));
      JTextArea certificateExplainText = new JTextArea();
      mainDialog = createDialog(parentComponent);
      mainDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      mainDialog.setTitle(decode(""));
      mainDialog.setSize(700,500);
      mainDialog.setResizable(false);
      mainDialog.setModal(true);
      centreDialog((Container) parentComponent, mainDialog);

      //white bar containing certificate icon and description
      mainPanel.setBackground(Color.white);
      mainPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));

      URL iconUrl = null;
      try {
         iconUrl = new URL(iconBaseUrl + decode(""));
      }
      catch(Exception ex) {

      }
      //certificate icon displayed in white bar
      iconLabel.setIcon(new ImageIcon(iconUrl)); //set image icon

      //whitespace to right of icon
      JPanel trim = new JPanel(new BorderLayout());
      JPanel trim2 = new JPanel();

      trim.add(iconLabel, decode(""));
      trim.setBackground(Color.white);
      trim2.setBackground(Color.white);

      trim.add(trim2, decode(""));

      //main text explanation
      publisherDetailsLabel.setFont(new Font(decode(""), Font.BOLD, 14));
      publisherDetailsLabel.setText(decode(""));
      questionLabel.setFont(new Font(decode(""), Font.BOLD, 14));
      questionLabel.setText(decode(""));

      mainDialog.getContentPane().setLayout(new BorderLayout());
      mainPanel.add(trim, decode(""));

      questionPanel.setBackground(Color.white);

      GridBagConstraints constraints = new GridBagConstraints();
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.gridx = 0;
      constraints.gridy = 0;
      questionPanel.add(publisherDetailsLabel, constraints);
      constraints.gridy = 1;
      questionPanel.add(questionLabel, constraints);
      mainPanel.add(questionPanel, decode(""));

      JPanel trim3 = new JPanel();
      JPanel trim4 = new JPanel();
      JPanel trim5 = new JPanel();

      trim3.setBackground(Color.white);
      trim4.setBackground(Color.white);
      trim5.setBackground(Color.white);
      mainPanel.add(trim3, decode(""));
      mainPanel.add(trim4, decode(""));
      mainPanel.add(trim5, decode(""));

      mainDialog.getContentPane().add(mainPanel, decode(""));

      //set font styles for labels
      publisherHeader.setFont(new Font(decode(""), Font.BOLD, 11));
      attentionHeader.setFont(new Font(decode(""), Font.BOLD, 11));
      siteHeader.setFont(new Font(decode(""), Font.BOLD, 11));
      publisherHeader.setText(decode(""));
      attentionHeader.setText(decode(""));
      siteHeader.setText(decode(""));
      publisherText.setFont(new Font(decode(""), Font.PLAIN, 11));
      attentionText.setFont(new Font(decode(""), Font.PLAIN, 11));
      siteText.setFont(new Font(decode(""), Font.PLAIN, 11));

      //set labels
      publisherText.setText(displayName);
      attentionText.setText(getCertificateSubject(certificate));
      siteText.setText(siteUrl.getProtocol() + decode("") + siteUrl.getHost());

      //certificate panel - certificate details, etc
      //labels
      GridBagConstraints constraints2 = new GridBagConstraints();
      constraints2.fill = GridBagConstraints.HORIZONTAL;
      constraints2.gridx=0;
      constraints2.gridy=0;
      constraints2.ipadx=10;
      constraints2.ipady=10;
      constraints2.anchor = GridBagConstraints.LINE_START;
      certificatePanel.add(publisherHeader, constraints2);
      certificateTextPanel.add(publisherText, constraints2);
      constraints2.gridy=1;
      certificatePanel.add(attentionHeader, constraints2);
      certificateTextPanel.add(attentionText, constraints2);
      constraints2.gridy=2;
      certificatePanel.add(siteHeader, constraints2);
      certificateTextPanel.add(siteText, constraints2);

      //buttons
      runButton.setPreferredSize(new Dimension(75, 25));
      runButton.addActionListener(new CertificateOkListener(this));
      cancelButton.setPreferredSize(new Dimension(75, 25));
      cancelButton.addActionListener(new CertificateCancelListener(this));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
      buttonPanel.add(cancelButton);
      buttonPanel.add(runButton);

      //pane containing the buttons and certificate details
      JPanel whitePanel = new JPanel(new BorderLayout(10,10));
      JPanel whitePanel3 = new JPanel(new BorderLayout());
      whitePanel3.add(certificateTextPanel, decode(""));
      txtPanel.add(certificatePanel, decode(""));
      txtPanel.add(whitePanel3, decode(""));
      whitePanel.add(buttonPanel, decode(""));
      whitePanel.add(txtPanel, decode(""));
      whitePanel.add(new JPanel(new BorderLayout(20,10)), decode(""));
      mainDialog.getContentPane().add(whitePanel, decode(""));

      //text area explaining certificate
      centrePanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.gray));
      detailsButton.setForeground(Color.blue);
      detailsButton.setFont(new Font(decode(""), Font.PLAIN, 11));
      detailsButton.setText(decode(""));
      detailsButton.setBorderPainted(false);
      detailsButton.setContentAreaFilled(false);
      detailsButton.addActionListener(new CertificateDetailsListener(this));
      certificateExplainText.setOpaque(false);
      certificateExplainText.setEditable(false);
      certificateExplainText.setFont(new Font(decode(""), Font.PLAIN, 10));
      certificateExplainText.setLineWrap(true);
      certificateExplainText.setPreferredSize(new Dimension(300,50));
      certificateExplainText.setText(decode(""));
      certificateExplainText.setWrapStyleWord(true);
      centrePanel.add(certificateExplainText);
      centrePanel.add(detailsButton);
      mainDialog.getContentPane().add(centrePanel, decode(""));
      mainDialog.pack();
      mainDialog.setVisible(true);
   }

   private String getCertificateSubject(X509Certificate certificate) {
      String subject = certificate.getSubjectDN().getName();
      String certificateCommonName = extractValue(subject, decode(""));      
      if(certificateCommonName == null) {
         certificateCommonName = extractValue(subject, decode(""));
      }
      return certificateCommonName;
   }

   private String extractValue(String text, String key) {
      if(text == null) {
         return null;
      }
      int equalsOffset = text.indexOf(key);
      if(equalsOffset < 0) {
         return null;
      }
      int startOffset = equalsOffset + key.length();
      int endOffset = -1;
      if(text.charAt(startOffset) == '"') {
         startOffset++;
         endOffset = text.indexOf('"', startOffset);
      }
      else {
         endOffset = text.indexOf(',', startOffset);
      }
      //no terminator found, take the rest of the string
      String retVal = null;
      if(endOffset < 0) {
         retVal = text.substring(startOffset);
      }
      else {
         retVal = text.substring(startOffset, endOffset);
      }
      return retVal;
   }

   private void showValidationDialog() {
      JButton runValidationButton = new JButton(decode(""));
      JButton runCertificateButton = new JButton(decode(""));
      JPanel upperBar = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10)); 
      JPanel upperBar2 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
      JPanel mainPane = new JPanel(new BorderLayout());
      JPanel certificateDetailsPane = new JPanel(new BorderLayout(10,10));
      JPanel iconPane = new JPanel(new BorderLayout());
      JPanel padding = new JPanel();
      JPanel padding2 = new JPanel();
      JTextArea certValidityText = new JTextArea();
      JTextArea certExplainText2 = new JTextArea();
      JLabel certIconLabel = new JLabel();
      validationDialog = createDialog(mainDialog);
      validationDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      validationDialog.setTitle(decode(""));
      validationDialog.setResizable(false);
      validationDialog.getContentPane().setLayout(new BorderLayout());
      validationDialog.setSize(400, 300);
      centreDialog(mainDialog, validationDialog);
      runValidationButton.addActionListener(new ValidationOkListener(this));
      runCertificateButton.setForeground(Color.blue);
      runCertificateButton.setBorderPainted(false);
      runCertificateButton.setContentAreaFilled(false);
      runCertificateButton.setFont(new Font(decode(""), Font.PLAIN, 11));
      runCertificateButton.addActionListener(new ValidationCancelListener(this));

      URL iconUrl = null;
      try {
         iconUrl = new URL(iconBaseUrl + decode(""));
      }
      catch(Exception ex) {

      }

      //certificate icon displayed in grey bar
      certIconLabel.setIcon(new ImageIcon(iconUrl)); //set image icon
      JPanel certTextPanel = new JPanel(new GridBagLayout());
      GridBagConstraints constraints3 = new GridBagConstraints();
      constraints3.fill = GridBagConstraints.HORIZONTAL;
      constraints3.anchor = GridBagConstraints.PAGE_START;
      constraints3.gridx=0;
      constraints3.gridy=0;
      constraints3.ipadx=10;
      constraints3.ipady=10;
      certTextPanel.add(createTextArea(decode("")), constraints3);
      constraints3.gridy++;
      certTextPanel.add(createTextArea(decode("")), constraints3);

      //validate the certificate
      try {
         certificate.checkValidity();
      }
      catch(Exception ex) {
         constraints3.gridy++;
         certTextPanel.add(createTextArea(decode("")), constraints3);
      }
      JPanel certificatePanel = new JPanel();
      certificatePanel.add(certTextPanel);
      iconPane.add(certIconLabel, decode(""));
      certificateDetailsPane.add(iconPane, decode(""));
      certificateDetailsPane.add(certificatePanel, decode(""));
      upperBar.add(runValidationButton);
      upperBar2.add(runCertificateButton);
      mainPane.add(upperBar2, decode(""));
      mainPane.add(certificateDetailsPane, decode(""));
      padding.setSize(10,10);
      padding2.setSize(10, 10);
      mainPane.add(padding, decode(""));
      mainPane.add(padding2, decode(""));
      validationDialog.getContentPane().add(upperBar, decode(""));
      validationDialog.getContentPane().add(mainPane, decode(""));
      validationDialog.pack();
      validationDialog.setVisible(true);
   }

   private JTextArea createTextArea(String text) {
      JTextArea txt = new JTextArea();
      txt.setBackground(UIManager.getDefaults().getColor(decode("")));
      txt.setPreferredSize(new Dimension(310, 30));
      txt.setEditable(false);
      txt.setFont(new Font(decode(""), Font.PLAIN, 11));
      txt.setLineWrap(true);
      txt.setText(text);
      txt.setWrapStyleWord(true);
      return txt;
   }

   private void showCertificateDetails(java.awt.Dialog parent) {
      JDialog dialog = createDialog(parent);
      dialog.setTitle(decode(""));
      dialog.setSize(500, 500);
      centreDialog(parent, dialog);
      JTextArea certText = new JTextArea();
      certText.setEditable(false);
      certText.setText(certificate.toString());
      JScrollPane scroller = new JScrollPane(certText);
      dialog.getContentPane().add(scroller, decode(""));
      dialog.setVisible(true);
   }

   /**
    * Responds to the Run button: the selection is set and the dialog closed
    */
   static class CertificateOkListener implements ActionListener {
      private AppletCertificateDialog dialog;

      public CertificateOkListener(AppletCertificateDialog dialog) {
         this.dialog = dialog;
      }

      public void actionPerformed(ActionEvent e) {
         dialog.buttonSelection = true;
         dialog.mainDialog.dispose();
      }
   }

   private static String decode(String s) {
      char[] characters = s.toCharArray();
      int length = characters.length;
      for(int counter = 0; counter < length; counter++) {
         int i = counter;
         characters[i] = (char) ((int) characters[i] ^ ("\\N|8Y".charAt(counter % 5)));
      }
      return new String(characters);
   }
}
