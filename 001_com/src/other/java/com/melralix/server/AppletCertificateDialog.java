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

public class AppletCertificateDialog
  extends Dialog
{
  private JDialog mainDialog;
  private JDialog infoDialog;
  private boolean buttonSelection;
  private X509Certificate certificate;
  private String iconUrlBase;
  private String siteName;
  private URL siteUrl;
  
  public AppletCertificateDialog(X509Certificate certificate, URL siteUrl, String siteName)
  {
    this.certificate = certificate;
    this.buttonSelection = false;
    this.siteUrl = siteUrl;
    this.siteName = siteName;
    
    buildIconUrlBase();
  }
  
  public boolean getButtonSelection()
  {
    return this.buttonSelection;
  }
  
  private void buildIconUrlBase()
  {
    String homedir = BrowserFactory.getUserHomeDir();
    String coreFilesLocation = homedir + File.separator + BrowserFactory.coreComponentsLocation;
    File iconFileBase = new File(coreFilesLocation + File.separator + 
      xorDecode("") + File.separator + 
      xorDecode(""));
    this.iconUrlBase = "";
    try
    {
      this.iconUrlBase = (xorDecode("") + iconFileBase.toURL().toString() + 
        xorDecode(""));
    }
    catch (Exception e) {}
  }
  
  public void launchAppletCertificateDialog(Component parent)
  {
    JPanel summaryPanel = new JPanel(new BorderLayout());
    JPanel summaryLabelPanel = new JPanel(new GridBagLayout());
    JPanel summaryTextPanel = new JPanel(new GridBagLayout());
    JPanel buttonPanel = new JPanel();
    JPanel bottomInfoPanel = new JPanel();
    JPanel summaryTitlePanel = new JPanel(new GridBagLayout());
    JPanel topInfoPanel = new JPanel(new BorderLayout());
    JLabel warningIcon = new JLabel();
    JLabel topSummaryLabel = new JLabel();
    JLabel bottomSummaryLabel = new JLabel();
    JLabel siteLabel = new JLabel();
    JLabel siteCertNameLabel = new JLabel();
    JLabel siteAdddressLabel = new JLabel();
    
    JLabel siteNameLabel = new JLabel();
    JLabel siteCertDesc = new JLabel();
    JLabel siteAddressName = new JLabel();
    
    JButton infoDialogButton = new JButton();
    JButton acceptCertButton = new JButton(xorDecode(""));
    JButton rejectCertButton = new JButton(xorDecode(""));
    JTextArea bottomText = new JTextArea();
    

    this.mainDialog = createDialog(parent);
    this.mainDialog.setDefaultCloseOperation(2);
    this.mainDialog.setTitle(xorDecode(""));
    this.mainDialog.setSize(700, 500);
    this.mainDialog.setResizable(false);
    this.mainDialog.setModal(true);
    
    centreDialog((Container)parent, this.mainDialog);
    
    topInfoPanel.setBackground(Color.white);
    topInfoPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));
    
    URL iconURL = null;
    try
    {
      iconURL = new URL(this.iconUrlBase + xorDecode(""));
    }
    catch (Exception e) {}
    warningIcon.setIcon(new ImageIcon(iconURL));
    
    JPanel iconHolder = new JPanel(new BorderLayout());
    JPanel whiteHolder = new JPanel();
    iconHolder.add(warningIcon, xorDecode(""));
    iconHolder.setBackground(Color.white);
    whiteHolder.setBackground(Color.white);
    iconHolder.add(whiteHolder, xorDecode(""));
    
    topSummaryLabel.setFont(new Font(xorDecode(""), 1, 
      14));
    topSummaryLabel.setText(xorDecode(""));
    bottomSummaryLabel.setFont(new Font(xorDecode(""), 1, 14));
    bottomSummaryLabel.setText(xorDecode(""));
    
    this.mainDialog.getContentPane().setLayout(new BorderLayout());
    
    topInfoPanel.add(iconHolder, xorDecode(""));
    summaryTitlePanel.setBackground(Color.white);
    GridBagConstraints c = new GridBagConstraints();
    c.fill = 2;
    c.gridx = 0;
    c.gridy = 0;
    summaryTitlePanel.add(topSummaryLabel, c);
    c.gridy = 1;
    summaryTitlePanel.add(bottomSummaryLabel, c);
    topInfoPanel.add(summaryTitlePanel, xorDecode(""));
    

    JPanel bottomHolder = new JPanel();
    JPanel rightHolder = new JPanel();
    JPanel leftHolder = new JPanel();
    bottomHolder.setBackground(Color.white);
    rightHolder.setBackground(Color.white);
    leftHolder.setBackground(Color.white);
    topInfoPanel.add(bottomHolder, xorDecode(""));
    topInfoPanel.add(rightHolder, xorDecode(""));
    topInfoPanel.add(leftHolder, xorDecode(""));
    

    this.mainDialog.getContentPane().add(topInfoPanel, xorDecode(""));
    

    siteCertNameLabel.setFont(new Font(xorDecode(""), 1, 
      11));
    siteAdddressLabel.setFont(new Font(xorDecode(""), 
      1, 11));
    siteLabel.setFont(new Font(xorDecode(""), 1, 
      11));
    siteCertNameLabel.setText(xorDecode(""));
    siteAdddressLabel.setText(xorDecode(""));
    siteLabel.setText(xorDecode(""));
    
    siteNameLabel.setFont(new Font(xorDecode(""), 0, 
      11));
    siteCertDesc.setFont(new Font(xorDecode(""), 0, 
      11));
    siteAddressName.setFont(new Font(xorDecode(""), 
      0, 11));
    siteNameLabel.setText(this.siteName);
    

    siteCertDesc.setText(getSubjectCommonName(this.certificate));
    


    siteAddressName.setText(this.siteUrl.getProtocol() + xorDecode("") + this.siteUrl.getHost());
    

    c = new GridBagConstraints();
    c.fill = 2;
    c.gridx = 0;
    c.gridy = 0;
    c.ipadx = 10;c.ipady = 10;
    c.anchor = 21;
    summaryLabelPanel.add(siteCertNameLabel, c);
    summaryTextPanel.add(siteNameLabel, c);
    c.gridy = 1;
    summaryLabelPanel.add(siteAdddressLabel, c);
    summaryTextPanel.add(siteCertDesc, c);
    c.gridy = 2;
    summaryLabelPanel.add(siteLabel, c);
    summaryTextPanel.add(siteAddressName, c);
    
    acceptCertButton.setPreferredSize(new Dimension(75, 25));
    acceptCertButton.addActionListener(new AcceptButtonListener(this));
    
    rejectCertButton.setPreferredSize(new Dimension(75, 25));
    rejectCertButton.addActionListener(new CancelButtonListener(this));
    
    buttonPanel.setLayout(new FlowLayout(4));
    buttonPanel.add(rejectCertButton);
    buttonPanel.add(acceptCertButton);
    
    JPanel summaryUpperHolder = new JPanel(new BorderLayout(10, 10));
    JPanel summaryTextPanelHolder = new JPanel(new BorderLayout());
    summaryTextPanelHolder.add(summaryTextPanel, xorDecode(""));
    summaryPanel.add(summaryLabelPanel, xorDecode(""));
    summaryPanel.add(summaryTextPanelHolder, xorDecode(""));
    summaryUpperHolder.add(buttonPanel, xorDecode(""));
    summaryUpperHolder.add(summaryPanel, xorDecode(""));
    
    JPanel summaryHolder = new JPanel(new BorderLayout(20, 10));
    summaryUpperHolder.add(summaryHolder, xorDecode(""));
    this.mainDialog.getContentPane().add(summaryUpperHolder, xorDecode(""));
    

    bottomInfoPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, 
      Color.gray));
    infoDialogButton.setForeground(Color.blue);
    infoDialogButton.setFont(new Font(xorDecode(""), 0, 
      11));
    infoDialogButton.setText(xorDecode(""));
    infoDialogButton.setBorderPainted(false);
    infoDialogButton.setContentAreaFilled(false);
    infoDialogButton.addActionListener(new ShowDetailsListener(this));
    


    bottomText.setOpaque(false);
    bottomText.setEditable(false);
    bottomText.setFont(new Font(xorDecode(""), 0, 
      10));
    bottomText.setLineWrap(true);
    bottomText.setPreferredSize(new Dimension(300, 50));
    bottomText.setText(xorDecode(""));
    bottomText.setWrapStyleWord(true);
    

    bottomInfoPanel.add(bottomText);
    bottomInfoPanel.add(infoDialogButton);
    this.mainDialog.getContentPane().add(bottomInfoPanel, xorDecode(""));
    

    this.mainDialog.pack();
    this.mainDialog.setVisible(true);
  }
  
  private String getSubjectCommonName(X509Certificate cert)
  {
    String subjectDN = cert.getSubjectDN().getName();
    String commonName = getDistinguishedNameValue(subjectDN, xorDecode(""));
    if (commonName == null) {
      commonName = getDistinguishedNameValue(subjectDN, xorDecode(""));
    }
    return commonName;
  }
  
  // Returns the value after the given key in a distinguished name, up to the closing quote or the next comma
  private String getDistinguishedNameValue(String dn, String key)
  {
    if (dn == null) {
      return null;
    }
    int start = dn.indexOf(key);
    if (start < 0) {
      return null;
    }
    start += key.length();
    int end;
    if (dn.charAt(start) == '"')
    {
      start++;
      end = dn.indexOf('"', start);
    }
    else
    {
      end = dn.indexOf(',', start);
    }
    if (end < 0) {
      return dn.substring(start);
    }
    return dn.substring(start, end);
  }
  

  private void showInfoDialog()
  {
    JButton closeButton = new JButton(xorDecode(""));
    JButton moreDetailsButton = new JButton(xorDecode(""));
    JPanel closeButtonPanel = new JPanel(new FlowLayout(4, 10, 10));
    JPanel moreDetailsButtonPanel = new JPanel(new FlowLayout(4, 10, 10));
    JPanel mainInfoPanel = new JPanel(new BorderLayout());
    JPanel mainContentPanel = new JPanel(new BorderLayout(10, 10));
    JPanel iconPanel = new JPanel(new BorderLayout());
    JPanel filler = new JPanel();
    JPanel filler2 = new JPanel();
    
    JTextArea recommendation = new JTextArea();
    JTextArea errorText = new JTextArea();
    
    JLabel iconLabel = new JLabel();
    this.infoDialog = createDialog(this.mainDialog);
    this.infoDialog.setDefaultCloseOperation(2);
    this.infoDialog.setTitle(
      xorDecode(""));
    this.infoDialog.setResizable(false);
    this.infoDialog.getContentPane().setLayout(new BorderLayout());
    

    this.infoDialog.setSize(400, 300);
    
    centreDialog(this.mainDialog, this.infoDialog);
    closeButton.addActionListener(new InfoCloseListener(this));
    
    moreDetailsButton.setForeground(Color.blue);
    moreDetailsButton.setBorderPainted(false);
    moreDetailsButton.setContentAreaFilled(false);
    moreDetailsButton.setFont(new Font(
      xorDecode(""), 0, 11));
    moreDetailsButton.addActionListener(new InfoDetailsListener(this));
    
    URL iconURL = null;
    try
    {
      iconURL = new URL(this.iconUrlBase + 
        xorDecode(""));
    }
    catch (Exception e) {}
    iconLabel.setIcon(new ImageIcon(iconURL));
    
    JPanel errDescPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = 2;
    gbc.anchor = 19;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.ipadx = 10;
    gbc.ipady = 10;
    
    errDescPanel.add(createInfoTextArea(
      xorDecode("")), gbc);
    gbc.gridy += 1;
    errDescPanel.add(createInfoTextArea(
      xorDecode("")), gbc);
    try
    {
      this.certificate.checkValidity();
    }
    catch (Exception e)
    {
      gbc.gridy += 1;
      errDescPanel.add(createInfoTextArea(
        xorDecode("")), gbc);
    }
    JPanel v = new JPanel();
    v.add(errDescPanel);
    iconPanel.add(iconLabel, xorDecode(""));
    mainContentPanel.add(iconPanel, xorDecode(""));
    mainContentPanel.add(v, xorDecode(""));
    
    closeButtonPanel.add(closeButton);
    moreDetailsButtonPanel.add(moreDetailsButton);
    mainInfoPanel.add(moreDetailsButtonPanel, 
      xorDecode(""));
    mainInfoPanel.add(mainContentPanel, 
      xorDecode(""));
    
    filler.setSize(10, 10);filler2.setSize(10, 10);
    mainInfoPanel.add(filler, xorDecode(""));
    
    mainInfoPanel.add(filler2, xorDecode(""));
    
    this.infoDialog.getContentPane().add(closeButtonPanel, 
      xorDecode(""));
    this.infoDialog.getContentPane().add(mainInfoPanel, 
      xorDecode(""));
    
    this.infoDialog.pack();
    this.infoDialog.setVisible(true);
  }
  
  private JTextArea createInfoTextArea(String text)
  {
    JTextArea txt = new JTextArea();
    
    txt.setBackground(UIManager.getDefaults().getColor(xorDecode("")));
    txt.setPreferredSize(new Dimension(310, 30));
    txt.setEditable(false);
    txt.setFont(new Font(
      xorDecode(""), 0, 11));
    txt.setLineWrap(true);
    txt.setText(text);
    txt.setWrapStyleWord(true);
    return txt;
  }
  
  private void showCertificateDetails(java.awt.Dialog parent)
  {
    JDialog detailsDialog = createDialog(parent);
    detailsDialog.setTitle(xorDecode(""));
    detailsDialog.setSize(500, 500);
    
    centreDialog(parent, detailsDialog);
    
    JTextArea certDetails = new JTextArea();
    certDetails.setEditable(false);
    certDetails.setText(this.certificate.toString());
    
    JScrollPane jsp = new JScrollPane(certDetails);
    detailsDialog.getContentPane().add(jsp, xorDecode(""));
    detailsDialog.setVisible(true);
  }
  
  /**
   * Responds to the accept button: the selection is set and the dialog closed
   */
  static class AcceptButtonListener
    implements ActionListener
  {
    private AppletCertificateDialog dialog;
    
    public AcceptButtonListener(AppletCertificateDialog dialog)
    {
      this.dialog = dialog;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      this.dialog.buttonSelection = true;
      this.dialog.mainDialog.dispose();
    }
  }
  
  private static String xorDecode(String b)
  {
    char[] p = b.toCharArray();
    int n = p.length;
    for (int i = 0; i < n; i++) { switch (i % 5)
      {
      case 0: 
        p[i] = ((char)(p[i] ^ 0x5D));
        break;
      case 1: 
        p[i] = ((char)(p[i] ^ 0x72));
        break;
      case 2: 
        p[i] = ((char)(p[i] ^ 0x75));
        break;
      case 3: 
        p[i] = ((char)(p[i] ^ 0x26));
        break;
      case 4: 
        p[i] = ((char)(p[i] ^ 0x64));
      }
    }
    return new String(p);
  }
}
