/*
 * Shows a modal Swing prompt that describes an X.509 server certificate and records in a flag,
 * read through getAccepted, whether the user accepted it. The constructor resolves an image base
 * URL under the browser install path once. showDialog then builds the main window with the host
 * name, the certificate subject, and the site protocol and host. Its buttons and link get listener
 * objects that are handed this instance. The static accessors at the bottom let package code set
 * the flag, read either dialog, or open the details window and the raw certificate text, each
 * owned by the dialog that opens it.
 */
package com.melralix.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

public class CertificateDialog
  extends BaseDialog
{
  private JDialog mainDialog;
  private JDialog detailDialog;
  /**
   * Starts false in the constructor and changes only through the static setAccepted, so a dialog
   * closed without any button press reports false.
   */
  private boolean accepted;
  private X509Certificate certificate;
  /**
   * Prefix for icon URLs; stays at its initial value when building the file URL throws.
   */
  private String imageBaseUrl;
  private String hostName;
  private URL url;
  
  public CertificateDialog(X509Certificate certificate, URL url, String hostName)
  {
    this.certificate = certificate;
    this.accepted = false;
    this.url = url;
    this.hostName = hostName;
    buildImageBaseUrl();
  }
  
  public boolean getAccepted()
  {
    return this.accepted;
  }
  
  /**
   * Builds the image base URL from the install path plus two directory segments, and wraps the
   * directory's file URL between a decoded prefix and suffix.
   */
  private void buildImageBaseUrl()
  {
    String installPath = BrowserFactory.getInstallPath();
    File imageDir = new File(installPath + File.separator + decodeString("") + File.separator + decodeString(""));
    this.imageBaseUrl = "";
    try
    {
      // File.toURL can throw MalformedURLException; the catch leaves imageBaseUrl at the value
      // assigned just above, so later icon lookups still get a string to append to.
      this.imageBaseUrl = decodeString("") + imageDir.toURL().toString() + decodeString("");
    }
    catch (Exception ignored) {}
  }
  
  /**
   * Builds and shows the main prompt. Because the dialog is modal, setVisible blocks here until it
   * is closed, so the code after it runs only once the user has finished.
   */
  public void showDialog(Component parent)
  {
    // The flag is captured before any UI work so that it can be inverted relative to its value on
    // entry once the dialog returns.
    boolean savedFlag = NativeMozillaLibrary.flowFlag;
    JPanel headerPanel = new JPanel(new BorderLayout());
    JPanel captionPanel = new JPanel(new GridBagLayout());
    JPanel valuePanel = new JPanel(new GridBagLayout());
    JPanel buttonPanel = new JPanel();
    JPanel footerPanel = new JPanel();
    JPanel titlePanel = new JPanel(new GridBagLayout());
    JPanel infoPanel = new JPanel(new BorderLayout());
    JLabel hostCaptionLabel = new JLabel();
    JLabel subjectCaptionLabel = new JLabel();
    JLabel siteCaptionLabel = new JLabel();
    JLabel hostLabel = new JLabel();
    JLabel iconLabel = new JLabel();
    JLabel titleLabel = new JLabel();
    JLabel subtitleLabel = new JLabel();
    JLabel subjectLabel = new JLabel();
    JLabel siteLabel = new JLabel();
    JButton linkButton = new JButton();
    JButton yesButton = new JButton(decodeString(""));
    JButton okButton = new JButton(decodeString(""));
    JTextArea noticeArea = new JTextArea();
    this.mainDialog = createDialog(parent);
    // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the window releases it without touching
    // accepted.
    this.mainDialog.setDefaultCloseOperation(2);
    this.mainDialog.setTitle(decodeString(""));
    this.mainDialog.setSize(700, 500);
    this.mainDialog.setResizable(false);
    this.mainDialog.setModal(true);
    // Centering uses the 700x500 size set just above; pack() later resizes the window to its
    // preferred size without re-centering it.
    centerDialog((Container)parent, this.mainDialog);
    headerPanel.setBackground(Color.white);
    headerPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));
    URL iconUrl = null;
    try
    {
      iconUrl = new URL(this.imageBaseUrl + decodeString(""));
    }
    catch (Exception ignored) {}
    iconLabel.setIcon(new ImageIcon(iconUrl));
    JPanel logoPanel = new JPanel(new BorderLayout());
    JPanel logoFiller = new JPanel();
    logoPanel.add(iconLabel, decodeString(""));
    logoPanel.setBackground(Color.white);
    logoFiller.setBackground(Color.white);
    logoPanel.add(logoFiller, decodeString(""));
    // Font style 1 is Font.BOLD; the value labels below use style 0, Font.PLAIN.
    titleLabel.setFont(new Font(decodeString(""), 1, 14));
    titleLabel.setText(decodeString(""));
    subtitleLabel.setFont(new Font(decodeString(""), 1, 14));
    subtitleLabel.setText(decodeString(""));
    this.mainDialog.getContentPane().setLayout(new BorderLayout());
    headerPanel.add(logoPanel, decodeString(""));
    titlePanel.setBackground(Color.white);
    GridBagConstraints titleConstraints = new GridBagConstraints();
    // Fill 2 is GridBagConstraints.HORIZONTAL. The same constraints object is reused for the
    // second row because GridBagLayout copies the constraints on each add.
    titleConstraints.fill = 2;
    titleConstraints.gridx = 0;
    titleConstraints.gridy = 0;
    titlePanel.add(titleLabel, titleConstraints);
    titleConstraints.gridy = 1;
    titlePanel.add(subtitleLabel, titleConstraints);
    headerPanel.add(titlePanel, decodeString(""));
    JPanel spacerPanel1 = new JPanel();
    JPanel spacerPanel2 = new JPanel();
    JPanel spacerPanel3 = new JPanel();
    spacerPanel1.setBackground(Color.white);
    spacerPanel2.setBackground(Color.white);
    spacerPanel3.setBackground(Color.white);
    headerPanel.add(spacerPanel1, decodeString(""));
    headerPanel.add(spacerPanel2, decodeString(""));
    headerPanel.add(spacerPanel3, decodeString(""));
    this.mainDialog.getContentPane().add(headerPanel, decodeString(""));
    hostCaptionLabel.setFont(new Font(decodeString(""), 1, 11));
    subjectCaptionLabel.setFont(new Font(decodeString(""), 1, 11));
    siteCaptionLabel.setFont(new Font(decodeString(""), 1, 11));
    hostCaptionLabel.setText(decodeString(""));
    subjectCaptionLabel.setText(decodeString(""));
    siteCaptionLabel.setText(decodeString(""));
    hostLabel.setFont(new Font(decodeString(""), 0, 11));
    subjectLabel.setFont(new Font(decodeString(""), 0, 11));
    siteLabel.setFont(new Font(decodeString(""), 0, 11));
    hostLabel.setText(this.hostName);
    // Null when the subject DN has neither key; JLabel then shows nothing.
    subjectLabel.setText(getSubjectName(this.certificate));
    siteLabel.setText(this.url.getProtocol() + decodeString("") + this.url.getHost());
    GridBagConstraints infoConstraints = new GridBagConstraints();
    infoConstraints.fill = 2;
    infoConstraints.gridx = 0;
    infoConstraints.gridy = 0;
    infoConstraints.ipadx = 10;
    infoConstraints.ipady = 10;
    // Anchor 21 is LINE_START. Captions and values share one constraints object, so row i of
    // captionPanel lines up with row i of valuePanel (rows 0, 1 and 2).
    infoConstraints.anchor = 21;
    captionPanel.add(hostCaptionLabel, infoConstraints);
    valuePanel.add(hostLabel, infoConstraints);
    infoConstraints.gridy = 1;
    captionPanel.add(subjectCaptionLabel, infoConstraints);
    valuePanel.add(subjectLabel, infoConstraints);
    infoConstraints.gridy = 2;
    captionPanel.add(siteCaptionLabel, infoConstraints);
    valuePanel.add(siteLabel, infoConstraints);
    yesButton.setPreferredSize(new Dimension(75, 25));
    yesButton.addActionListener(new YesListener(this));
    okButton.setPreferredSize(new Dimension(75, 25));
    okButton.addActionListener(new OkListener(this));
    // FlowLayout alignment 4 is TRAILING, so both buttons sit at the trailing edge with the OK
    // button first.
    buttonPanel.setLayout(new FlowLayout(4));
    buttonPanel.add(okButton);
    buttonPanel.add(yesButton);
    JPanel centerPanel = new JPanel(new BorderLayout(10, 10));
    JPanel valueWrapper = new JPanel(new BorderLayout());
    valueWrapper.add(valuePanel, decodeString(""));
    infoPanel.add(captionPanel, decodeString(""));
    infoPanel.add(valueWrapper, decodeString(""));
    centerPanel.add(buttonPanel, decodeString(""));
    centerPanel.add(infoPanel, decodeString(""));
    centerPanel.add(new JPanel(new BorderLayout(20, 10)), decodeString(""));
    this.mainDialog.getContentPane().add(centerPanel, decodeString(""));
    footerPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray));
    linkButton.setForeground(Color.blue);
    linkButton.setFont(new Font(decodeString(""), 0, 11));
    linkButton.setText(decodeString(""));
    linkButton.setBorderPainted(false);
    linkButton.setContentAreaFilled(false);
    linkButton.addActionListener(new ReloadActionListener(this));
    noticeArea.setOpaque(false);
    noticeArea.setEditable(false);
    noticeArea.setFont(new Font(decodeString(""), 0, 10));
    noticeArea.setLineWrap(true);
    noticeArea.setPreferredSize(new Dimension(300, 50));
    noticeArea.setText(decodeString(""));
    noticeArea.setWrapStyleWord(true);
    footerPanel.add(noticeArea);
    footerPanel.add(linkButton);
    this.mainDialog.getContentPane().add(footerPanel, decodeString(""));
    this.mainDialog.pack();
    this.mainDialog.setVisible(true);
    // Runs only after the modal dialog has closed. When the counter is nonzero the shared flag
    // becomes the opposite of its entry value, which changes how extractField treats quoted values
    // on later calls.
    if (MozillaBrowserCanvas.flowCounter != 0) {
      NativeMozillaLibrary.flowFlag = !savedFlag;
    }
  }
  
  /**
   * Tries one key first and falls back to a second; returns null if neither appears in the subject
   * DN.
   */
  private String getSubjectName(X509Certificate certificate)
  {
    String distinguishedName = certificate.getSubjectDN().getName();
    String name = extractField(distinguishedName, decodeString(""));
    if (name == null) {
      name = extractField(distinguishedName, decodeString(""));
    }
    return name;
  }
  
  // Returns the value following the given key in a distinguished name, honouring quoted values.
  private String extractField(String text, String key)
  {
    String value = null;
    if (text != null)
    {
      // Uses the first occurrence of key anywhere in the text, not only at an attribute boundary.
      int keyIndex = text.indexOf(key);
      if (keyIndex >= 0)
      {
        int start = keyIndex + key.length();
        int end;
        // Example: for text CN=foo, O=bar and key CN=, keyIndex is 0 and start is 3; charAt(3) is
        // not a quote, so end is the comma at 6 and the value is foo. For a quoted value, start
        // skips the quote and end is the closing quote, unless flowFlag is set, in which case end
        // is the next comma.
        if (text.charAt(start) == '"')
        {
          start++;
          end = text.indexOf('"', start);
          if (NativeMozillaLibrary.flowFlag) {
            end = text.indexOf(',', start);
          }
        }
        else
        {
          end = text.indexOf(',', start);
        }
        // No terminator found means the value runs to the end of the text.
        if (end < 0) {
          value = text.substring(start);
        } else {
          value = text.substring(start, end);
        }
      }
    }
    return value;
  }
  
  /**
   * Opens the details window owned by mainDialog, with an icon, a link, a close button and two
   * fixed messages, plus a third only when the certificate is outside its validity period.
   */
  private void showDetailsDialog()
  {
    JButton closeButton = new JButton(decodeString(""));
    JButton linkButton = new JButton(decodeString(""));
    JPanel buttonPanel = new JPanel(new FlowLayout(4, 10, 10));
    JPanel linkPanel = new JPanel(new FlowLayout(4, 10, 10));
    JPanel contentPanel = new JPanel(new BorderLayout());
    JPanel bodyPanel = new JPanel(new BorderLayout(10, 10));
    JPanel iconPanel = new JPanel(new BorderLayout());
    JPanel spacerPanel1 = new JPanel();
    JPanel spacerPanel2 = new JPanel();
    new JTextArea();
    new JTextArea();
    JLabel iconLabel = new JLabel();
    this.detailDialog = createDialog(this.mainDialog);
    this.detailDialog.setDefaultCloseOperation(2);
    this.detailDialog.setTitle(decodeString(""));
    this.detailDialog.setResizable(false);
    this.detailDialog.getContentPane().setLayout(new BorderLayout());
    this.detailDialog.setSize(400, 300);
    centerDialog(this.mainDialog, this.detailDialog);
    closeButton.addActionListener(new CloseActionListener(this));
    linkButton.setForeground(Color.blue);
    linkButton.setBorderPainted(false);
    linkButton.setContentAreaFilled(false);
    linkButton.setFont(new Font(decodeString(""), 0, 11));
    linkButton.addActionListener(new NavigateActionListener(this));
    URL iconUrl = null;
    try
    {
      iconUrl = new URL(this.imageBaseUrl + decodeString(""));
    }
    catch (Exception ignored) {}
    iconLabel.setIcon(new ImageIcon(iconUrl));
    JPanel messagePanel = new JPanel(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill = 2;
    // Anchor 19 is PAGE_START; fill 2 is HORIZONTAL, so messages stack top-aligned in rows 0, 1
    // and optionally 2.
    constraints.anchor = 19;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.ipadx = 10;
    constraints.ipady = 10;
    messagePanel.add(createTextArea(decodeString("")), constraints);
    constraints.gridy += 1;
    messagePanel.add(createTextArea(decodeString("")), constraints);
    try
    {
      // checkValidity throws CertificateExpiredException or CertificateNotYetValidException
      // against the current time; only then does the extra message go into row 2.
      this.certificate.checkValidity();
    }
    catch (Exception invalid)
    {
      constraints.gridy += 1;
      messagePanel.add(createTextArea(decodeString("")), constraints);
    }
    JPanel messageWrapper = new JPanel();
    messageWrapper.add(messagePanel);
    iconPanel.add(iconLabel, decodeString(""));
    bodyPanel.add(iconPanel, decodeString(""));
    bodyPanel.add(messageWrapper, decodeString(""));
    buttonPanel.add(closeButton);
    linkPanel.add(linkButton);
    contentPanel.add(linkPanel, decodeString(""));
    contentPanel.add(bodyPanel, decodeString(""));
    spacerPanel1.setSize(10, 10);
    spacerPanel2.setSize(10, 10);
    contentPanel.add(spacerPanel1, decodeString(""));
    contentPanel.add(spacerPanel2, decodeString(""));
    this.detailDialog.getContentPane().add(buttonPanel, decodeString(""));
    this.detailDialog.getContentPane().add(contentPanel, decodeString(""));
    this.detailDialog.pack();
    this.detailDialog.setVisible(true);
  }
  
  /**
   * Builds a read-only, word-wrapping message area whose background comes from a UIManager
   * defaults key, so it blends with the surrounding panel; the width is fixed at 310 and the
   * height at 30.
   */
  private JTextArea createTextArea(String text)
  {
    JTextArea textArea = new JTextArea();
    textArea.setBackground(UIManager.getDefaults().getColor(decodeString("")));
    textArea.setPreferredSize(new Dimension(310, 30));
    textArea.setEditable(false);
    textArea.setFont(new Font(decodeString(""), 0, 11));
    textArea.setLineWrap(true);
    textArea.setText(text);
    textArea.setWrapStyleWord(true);
    return textArea;
  }
  
  /**
   * Shows the certificate's full toString output in a scrollable read-only area; unlike the other
   * windows it is not packed, so it keeps its 500x500 size.
   */
  private void showCertificateText(Dialog owner)
  {
    JDialog textDialog = createDialog(owner);
    textDialog.setTitle(decodeString(""));
    textDialog.setSize(500, 500);
    centerDialog(owner, textDialog);
    JTextArea textArea = new JTextArea();
    textArea.setEditable(false);
    textArea.setText(this.certificate.toString());
    JScrollPane scrollPane = new JScrollPane(textArea);
    textDialog.getContentPane().add(scrollPane, decodeString(""));
    textDialog.setVisible(true);
  }
  
  /**
   * Static package-level accessors give code outside the instance access to the dialogs, the
   * accepted flag and the secondary windows.
   */
  static JDialog getMainDialog(CertificateDialog dialog)
  {
    return dialog.mainDialog;
  }
  
  static boolean setAccepted(CertificateDialog dialog, boolean accepted)
  {
    // Returns the value just stored, so callers can chain the assignment.
    return dialog.accepted = accepted;
  }
  
  static void showDetails(CertificateDialog dialog)
  {
    dialog.showDetailsDialog();
  }
  
  static JDialog getDetailDialog(CertificateDialog dialog)
  {
    return dialog.detailDialog;
  }
  
  static void showCertificateTextFor(CertificateDialog dialog, Dialog owner)
  {
    dialog.showCertificateText(owner);
  }
  
  // XORs each character with a repeating five-value key.
  private static String decodeString(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++)
    {
      int index = i;
      char ch = chars[index];
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 69;
        break;
      case 1: 
        key = 17;
        break;
      case 2: 
        key = 87;
        break;
      case 3: 
        key = 108;
        break;
      default: 
        key = 94;
      }
      chars[index] = ((char)(ch ^ key));
    }
    return new String(chars);
  }
}
