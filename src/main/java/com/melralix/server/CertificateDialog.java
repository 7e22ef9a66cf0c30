/*
 * Builds the modal Swing dialogs that warn about a server certificate. showDialog lays out the
 * main dialog with an icon, header lines, the warning text, the certificate subject name and the
 * URL's protocol and host. Its listeners each receive this instance, and because the dialog is
 * modal, setVisible blocks until it closes; isAccepted then reports the accepted field.
 * showCertificateError opens a second dialog owned by the first, so showDialog must run before it.
 * showCertificateDetails shows the certificate's full toString text in a scrolling view.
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
import javax.swing.WindowConstants;

public class CertificateDialog extends DialogPlacer {

    /**
     * The main dialog, set by showDialog and null before it. It is package-visible, and
     * showCertificateError uses it as both owner and centring parent.
     */
    JDialog dialog;
    JDialog secondDialog;
    /**
     * Set to false in the constructor and only read in this class, through isAccepted; no code
     * here sets it to true.
     */
    boolean accepted;
    private X509Certificate certificate;
    /**
     * Base location for icons, computed once by initIconUrl. showDialog and showCertificateError
     * each append a decoded file name to it before building a URL.
     */
    private String iconUrl;
    private String warningText;
    private URL url;

    public CertificateDialog(X509Certificate certificate, URL url, String warningText) {
        this.certificate = certificate;
        this.accepted = false;
        this.url = url;
        this.warningText = warningText;
        initIconUrl();
    }

    public boolean isAccepted() {
        return accepted;
    }

    /**
     * Joins the core components directory with two decoded path segments, turns that File into URL
     * text with toURL and wraps it in a decoded prefix and suffix. Any exception is swallowed, so
     * iconUrl keeps the value assigned just before the try.
     */
    private void initIconUrl() {
        String path = BrowserFactory.getCoreComponentsDir();
        File iconUrlFile = new File(new StringBuffer().append(path).append(File.separator).append(
            decodeString("")).append(File.separator).append(decodeString("")).toString());
        iconUrl = "";
        try {
            iconUrl = new StringBuffer().append(decodeString("")).append(iconUrlFile.toURL().toString()).append(
                decodeString("")).toString();
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is sized to 700 by 500 and centred on that size before any content is added. pack
     * at the end then resizes it to fit the layout, so the centring reflects the set size, not the
     * packed one. The call returns only after the modal dialog closes.
     */
    public void showDialog(Component parent) {

        JPanel certificateStatusPane = new JPanel(new BorderLayout());
        JPanel labelPane = new JPanel(new GridBagLayout());
        JPanel paramPane = new JPanel(new GridBagLayout());
        JPanel buttonsPane = new JPanel();
        JPanel viewCertificatePane = new JPanel();
        JPanel statusTextPane = new JPanel(new GridBagLayout());
        JPanel labelsPane = new JPanel(new BorderLayout());
        JLabel imageLabel = new JLabel();
        JLabel mainIdentification = new JLabel();
        JLabel errors = new JLabel();
        JLabel nameLabel = new JLabel();
        JLabel serverNameLabel = new JLabel();
        JLabel urlLabel = new JLabel();
        JLabel nameValueLabel = new JLabel();
        JLabel serverNameValueLabel = new JLabel();
        JLabel urlValueLabel = new JLabel();
        JButton viewCertificate = new JButton();
        JButton continueButton = new JButton(decodeString(""));
        JButton cancelButton = new JButton(decodeString(""));
        JTextArea errorArea = new JTextArea();

        dialog = createOwnerDialog(parent);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setTitle(decodeString(""));
        dialog.setSize(700, 500);
        dialog.setResizable(false);
        dialog.setModal(true);
        // The cast requires parent to be a Container; any other Component throws
        // ClassCastException here.
        centerDialog((Container) parent, dialog);

        certificateStatusPane.setBackground(Color.white);
        certificateStatusPane.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));

        URL imgUrl = null;
        try {
            imgUrl = new URL(
                new StringBuffer().append(iconUrl).append(decodeString("")).toString());
        } catch (Exception e) {
        }
        imageLabel.setIcon(new ImageIcon(imgUrl));
        JPanel imgPane = new JPanel(new BorderLayout());
        JPanel paddingPane = new JPanel();
        imgPane.add(imageLabel, decodeString(""));
        imgPane.setBackground(Color.white);
        paddingPane.setBackground(Color.white);
        imgPane.add(paddingPane, decodeString(""));
        // set up status labels
        mainIdentification.setFont(new Font(decodeString(""), Font.BOLD, 14));
        mainIdentification.setText(decodeString(""));
        errors.setFont(new Font(decodeString(""), Font.BOLD, 14));
        errors.setText(decodeString(""));
        dialog.getContentPane().setLayout(new BorderLayout());
        certificateStatusPane.add(imgPane, decodeString(""));
        statusTextPane.setBackground(Color.white);
        // A single column: the header line goes in row 0 and the error line below it in row 1.
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        statusTextPane.add(mainIdentification, c);
        c.gridy = 1;
        statusTextPane.add(errors, c);
        certificateStatusPane.add(statusTextPane, decodeString(""));
        JPanel spacer1 = new JPanel();
        JPanel spacer2 = new JPanel();
        JPanel spacer3 = new JPanel();
        spacer1.setBackground(Color.white);
        spacer2.setBackground(Color.white);
        spacer3.setBackground(Color.white);
        certificateStatusPane.add(spacer1, decodeString(""));
        certificateStatusPane.add(spacer2, decodeString(""));
        certificateStatusPane.add(spacer3, decodeString(""));
        dialog.getContentPane().add(certificateStatusPane, decodeString(""));

        nameLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));
        serverNameLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));
        urlLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));
        nameLabel.setText(decodeString(""));
        serverNameLabel.setText(decodeString(""));
        urlLabel.setText(decodeString(""));
        nameValueLabel.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        serverNameValueLabel.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        urlValueLabel.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        // The subject name can be null when neither DN field is found. The URL label shows only
        // the protocol and host, joined by a decoded separator, and leaves out port and path.
        nameValueLabel.setText(warningText);
        serverNameValueLabel.setText(subjectName(certificate));
        urlValueLabel.setText(
            new StringBuffer().append(url.getProtocol()).append(decodeString("")).append(
                url.getHost()).toString());
        // The same constraints object adds each name to labelPane and its value to paramPane with
        // the same gridy, so row n of the names lines up with row n of the values. ipadx and ipady
        // add 10 pixels of padding to each cell.
        GridBagConstraints g = new GridBagConstraints();
        g.fill = GridBagConstraints.HORIZONTAL;
        g.gridx = 0;
        g.gridy = 0;
        g.ipadx = 10;
        g.ipady = 10;
        g.anchor = GridBagConstraints.LINE_START;
        labelPane.add(nameLabel, g);
        paramPane.add(nameValueLabel, g);
        g.gridy = 1;
        labelPane.add(serverNameLabel, g);
        paramPane.add(serverNameValueLabel, g);
        g.gridy = 2;
        labelPane.add(urlLabel, g);
        paramPane.add(urlValueLabel, g);
        continueButton.setPreferredSize(new Dimension(75, 25));
        // Both buttons pass this instance to their listeners; the cancel button's listener also
        // gets false.
        continueButton.addActionListener(new YesListener(this));
        cancelButton.setPreferredSize(new Dimension(75, 25));
        cancelButton.addActionListener(new ContinueListener(this, false));
        buttonsPane.setLayout(new FlowLayout(FlowLayout.TRAILING));
        // With TRAILING alignment the button added last, continue, ends up rightmost.
        buttonsPane.add(cancelButton);
        buttonsPane.add(continueButton);
        JPanel middleTop = new JPanel(new BorderLayout(10, 10));
        JPanel labelRightPane = new JPanel(new BorderLayout());
        labelRightPane.add(paramPane, decodeString(""));
        labelsPane.add(labelPane, decodeString(""));
        labelsPane.add(labelRightPane, decodeString(""));
        middleTop.add(buttonsPane, decodeString(""));
        middleTop.add(labelsPane, decodeString(""));
        middleTop.add(new JPanel(new BorderLayout(20, 10)), decodeString(""));
        dialog.getContentPane().add(middleTop, decodeString(""));

        viewCertificatePane.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray));
        viewCertificate.setForeground(Color.blue);
        viewCertificate.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        viewCertificate.setText(decodeString(""));
        viewCertificate.setBorderPainted(false);
        viewCertificate.setContentAreaFilled(false);
        viewCertificate.addActionListener(new ReloadActionListener(this));
        errorArea.setOpaque(false);
        errorArea.setEditable(false);
        errorArea.setFont(new Font(decodeString(""), Font.PLAIN, 10));
        errorArea.setLineWrap(true);
        errorArea.setPreferredSize(new Dimension(300, 50));
        errorArea.setText(decodeString(""));
        errorArea.setWrapStyleWord(true);
        viewCertificatePane.add(errorArea);
        viewCertificatePane.add(viewCertificate);
        dialog.getContentPane().add(viewCertificatePane, decodeString(""));
        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * Takes the subject DN as a string and extracts the value for the first decoded key, falling
     * back to the second key when the first is absent. Returns null when neither key occurs.
     */
    private String subjectName(X509Certificate certificate) {
        String name = certificate.getSubjectDN().getName();
        String final_string = extractField(name, decodeString(""));
        if (final_string == null)
            final_string = extractField(name, decodeString(""));
        return final_string;
    }

    /**
     * Returns the value after the first occurrence of param, or null when string is null or lacks
     * param. Unquoted values end at the next comma and quoted ones at the closing quote; with no
     * terminator the value runs to the end of the string. With param K=, the string K=abc, Y=d
     * gives a start at index 2 and a comma at 5, so the result is abc. In K="a,b",Y=d the quote
     * moves the start to 3 and the closing quote at 6 gives a,b.
     */
    private String extractField(String string, String param) {
        String ret_value = null;
        if (string != null) {
            int i = string.indexOf(param);
            if (i >= 0) {
                int k = i + param.length();
                int j = 0;
                // If param ends the string, k is past the last index and charAt throws
                // StringIndexOutOfBoundsException.
                if (string.charAt(k) == '"') {
                    k++;
                    j = string.indexOf('"', k);
                    // While NativeMozillaLibrary.abortRequested is set, a quoted value ends at its
                    // first comma instead, so the quoted example yields a.
                    if (NativeMozillaLibrary.abortRequested)
                        j = string.indexOf(',', k);
                } else {
                    j = string.indexOf(',', k);
                }
                if (j < 0)
                    ret_value = string.substring(k);
                else
                    ret_value = string.substring(k, j);
            }
        }
        return ret_value;
    }

    /**
     * Requires dialog to be set already by showDialog. The new dialog is sized to 400 by 300 and
     * centred on the main dialog before pack. Its cancel button and link-style button each get a
     * listener holding this instance.
     */
    void showCertificateError() {
        JButton cancelButton = new JButton(decodeString(""));
        JButton viewCertificateButton = new JButton(decodeString(""));
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
        JPanel topPane = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
        JPanel mainPane = new JPanel(new BorderLayout());
        JPanel innerMainPane = new JPanel(new BorderLayout(10, 10));
        JPanel iconPane = new JPanel(new BorderLayout());
        JPanel firstSpacer = new JPanel();
        JPanel secondSpacer = new JPanel();
        JTextArea secondarea = new JTextArea();
        JTextArea firstarea = new JTextArea();
        JLabel label = new JLabel();

        secondDialog = createOwnerDialog(dialog);
        secondDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        secondDialog.setTitle(decodeString(""));
        secondDialog.setResizable(false);
        secondDialog.getContentPane().setLayout(new BorderLayout());
        secondDialog.setSize(400, 300);

        centerDialog(dialog, secondDialog);

        cancelButton.addActionListener(new CloseActionListener(this));
        viewCertificateButton.setForeground(Color.blue);
        viewCertificateButton.setBorderPainted(false);
        viewCertificateButton.setContentAreaFilled(false);
        viewCertificateButton.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        viewCertificateButton.addActionListener(new NavigateActionListener(this));
        URL imgUrl = null;
        try {
            imgUrl = new URL(
                new StringBuffer().append(iconUrl).append(decodeString("")).toString());
        } catch (Exception e) {
        }
        label.setIcon(new ImageIcon(imgUrl));
        JPanel bottomPane = new JPanel(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 10;
        // Each message is a fixed-size text area placed one row lower by incrementing gridy, so
        // the optional third row lands beneath the first two.
        bottomPane.add(createTextArea(decodeString("")),
            gridBagConstraints);
        gridBagConstraints.gridy++;
        bottomPane.add(createTextArea(decodeString("")),
            gridBagConstraints);

        // an extra line is shown when the certificate is expired or not yet valid
        try {
            certificate.checkValidity();
        } catch (Exception ex) {
            gridBagConstraints.gridy++;
            bottomPane.add(createTextArea(decodeString("")),
                gridBagConstraints);
        }

        JPanel mainPane2 = new JPanel();
        mainPane2.add(bottomPane);
        iconPane.add(label, decodeString(""));
        innerMainPane.add(iconPane, decodeString(""));
        innerMainPane.add(mainPane2, decodeString(""));
        buttonPane.add(cancelButton);
        topPane.add(viewCertificateButton);
        mainPane.add(topPane, decodeString(""));
        mainPane.add(innerMainPane, decodeString(""));
        firstSpacer.setSize(10, 10);
        secondSpacer.setSize(10, 10);
        mainPane.add(firstSpacer, decodeString(""));
        mainPane.add(secondSpacer, decodeString(""));
        secondDialog.getContentPane().add(buttonPane, decodeString(""));
        secondDialog.getContentPane().add(mainPane, decodeString(""));
        secondDialog.pack();
        secondDialog.setVisible(true);
    }

    /**
     * Makes a read-only, word-wrapping text area with a fixed 310 by 30 preferred size and a
     * background looked up in the UIManager defaults, so it reads like a label.
     */
    private JTextArea createTextArea(String text) {
        JTextArea area = new JTextArea();
        area.setBackground(
            UIManager.getDefaults().getColor(decodeString("")));
        area.setPreferredSize(new Dimension(310, 30));
        area.setEditable(false);
        area.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        area.setLineWrap(true);
        area.setText(text);
        area.setWrapStyleWord(true);
        return area;
    }

    /**
     * Shows the certificate's toString text, read-only, in a scroll pane inside a 500 by 500
     * dialog centred on parent. createOwnerDialog makes the dialog modal, so this call blocks
     * until it closes.
     */
    void showCertificateDetails(Dialog parent) {
        JDialog viewcert = createOwnerDialog(parent);
        viewcert.setTitle(decodeString(""));
        viewcert.setSize(500, 500);
        centerDialog(parent, viewcert);
        JTextArea displayArea = new JTextArea();
        displayArea.setEditable(false);
        displayArea.setText(certificate.toString());
        JScrollPane scroller = new JScrollPane(displayArea);
        viewcert.getContentPane().add(scroller, decodeString(""));
        viewcert.setVisible(true);
    }

    /**
     * Uses the same XOR scheme as BoolValue with a different set of five values.
     */
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        int i = 0, len = chars.length;
        while (i < len) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 0x19 : i % 5 == 1 ? 0x44 : i % 5 == 2 ? 0x11 : i % 5 == 3 ? 0x7d : 0x7b));
            i++;
        }
        return new String(chars);
    }
}
