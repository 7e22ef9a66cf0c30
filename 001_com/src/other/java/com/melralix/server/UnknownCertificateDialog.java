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

public class UnknownCertificateDialog extends Dialog {

    // Button IDs.
    final short CHOICE_CANCEL = -1;
    final short CHOICE_ACCEPT_TEMPORARILY = 1;
    final short CHOICE_ACCEPT_PERMANENTLY = 2;

    // Option radio buttons.
    private JRadioButton acceptOnceRadio, acceptSessionRadio, acceptPermanentRadio;

    // The user's selection.
    private short buttonSelection;

    // The certificate which we're referring to.
    private X509Certificate certificate;

    JDialog dialog;

    public UnknownCertificateDialog(byte[] certData)
    {
        if (!MozillaBrowserCanvas.forceSerialDispatch) {
            // Construct the certificate from its encoded bytes.
            if (certData != null) {
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(certData);
                    CertificateFactory factory = CertificateFactory.getInstance(decryptString(""));
                    certificate = (X509Certificate)factory.generateCertificate(bais);
                    bais.close();
                }
                // If something goes wrong here, say so: there is no certificate to show.
                catch (Exception exc) { throw new IllegalArgumentException(exc); }
            }
            buttonSelection = 0;
        }
    }

    public UnknownCertificateDialog(X509Certificate cert)
    {
        certificate = cert;
        buttonSelection = 0;
    }

    public short getButtonSelection()
    {
        return buttonSelection;
    }

    /**
     * Display a dialog informing the user an invalid SSL certificate has been found, and
     * possibly asking them whether they want to continue.
     */
    public void launchUnknownCertificateDialog(BadCertificateEvent eBadCert) {
        dialog = createDialog((Component)eBadCert.getSource());

        dialog.createBufferStrategy(1);

        dialog.setSize(650, 500);

        dialog.setTitle(decryptString(""));

        centreDialog((Container)eBadCert.getSource(), dialog);

        // Now we construct the dialog.

        JPanel buttonPanel = new JPanel();
        JPanel iconPanel = new JPanel();
        JPanel mainPanel = new JPanel();

        JLabel loginHeader = new JLabel();

        ButtonGroup btnViewOptions = new ButtonGroup();

        JButton btnShowProperties = new JButton(decryptString(""));

        JButton btnOK = new JButton(decryptString(""));
        JButton btnCancel = new JButton(decryptString(""));

        acceptOnceRadio = new JRadioButton();
        acceptSessionRadio = new JRadioButton();
        acceptPermanentRadio = new JRadioButton();

        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOK.setPreferredSize(new Dimension(80,25));
        buttonPanel.add(btnOK);
        btnOK.addActionListener(new OkButtonListener(this));

        btnCancel.setPreferredSize(new Dimension(80,25));
        buttonPanel.add(btnCancel);
        btnCancel.addActionListener(new CancelButtonListener(this));

        buttonPanel.setMinimumSize(new Dimension(100, 45));
        buttonPanel.setPreferredSize(new Dimension(100, 45));

        JPanel spacePanel = new JPanel();
        JPanel buttonSpacePanel = new JPanel(new BorderLayout());

        spacePanel.setMinimumSize(new Dimension(10, 10));
        spacePanel.setPreferredSize(new Dimension(10, 10));

        buttonSpacePanel.add(spacePanel, decryptString(""));
        buttonSpacePanel.add(buttonPanel, decryptString(""));

        btnShowProperties.setPreferredSize(new Dimension(165, 25));
        btnShowProperties.setMaximumSize(new Dimension(165, 25));
        btnShowProperties.setMinimumSize(new Dimension(165, 25));
        btnShowProperties.addActionListener(new ShowPropertiesListener(this,eBadCert));

        // Add the button panel.
        dialog.getContentPane().add(buttonSpacePanel, decryptString(""));

        String strUserHome = BrowserFactory.getUserHomeDir();
        String strCoreDir = strUserHome+File.separator+BrowserFactory.coreComponentsLocation;

        File fIconFile = new File(strCoreDir+File.separator+decryptString("")+File.separator+decryptString(""));

        String strIconFile = "";

        URL urlIconFile = null;
        try {
            strIconFile = decryptString("") + fIconFile.toURL().toString() + decryptString("");
            urlIconFile = new URL(strIconFile);
        }
        catch (Exception exc) { }


        loginHeader.setIcon(new ImageIcon(urlIconFile));
        loginHeader.setHorizontalAlignment(SwingConstants.CENTER);
        loginHeader.setPreferredSize(new Dimension(50, 50));
        loginHeader.setIconTextGap(0);

        iconPanel.add(loginHeader);

        // Add the icon panel.
        dialog.getContentPane().add(iconPanel, decryptString(""));

        mainPanel.setLayout(new GridBagLayout());

        String subject = certificate.getSubjectDN().getName();
        subject = subject.substring(subject.indexOf(decryptString("")) + 3);
        int curPos = subject.indexOf(',');
        if (!MozillaBrowserCanvas.forceSerialDispatch && curPos == -1)
            curPos = subject.length();

        subject = subject.substring(0, curPos);

        String dialogText = 
                  decryptString("")+subject+decryptString("")+decryptString("")+
                decryptString("")+decryptString("")+decryptString("")+subject+decryptString("")+decryptString("")+
                decryptString("")+decryptString("")+decryptString("")+subject
                +"";

        JTextArea infoTextArea = new JTextArea();
        infoTextArea.setText(dialogText);
        infoTextArea.setWrapStyleWord(true);
        infoTextArea.setLineWrap(true);
        infoTextArea.setOpaque(false);
        infoTextArea.setFont(new Font(decryptString(""), Font.BOLD, 12));
        infoTextArea.setEditable(false);
        infoTextArea.setFocusable(false);
        infoTextArea.setSize(550, 400);

        GridBagConstraints adminMessageBox = new GridBagConstraints();
        adminMessageBox.gridx = 0;
        adminMessageBox.gridy = 0;
        adminMessageBox.gridwidth = 4;
        adminMessageBox.anchor = GridBagConstraints.WEST;
        adminMessageBox.insets = new Insets(6,0,6,0);

        mainPanel.add(infoTextArea, adminMessageBox);

        GridBagConstraints blankLabel1 = new GridBagConstraints();
        blankLabel1.gridx = 0;
        blankLabel1.gridy = 1;
        blankLabel1.anchor = GridBagConstraints.WEST;
        blankLabel1.insets = new Insets(6,0,6,0);

        mainPanel.add(btnShowProperties, blankLabel1);

        btnViewOptions.add(acceptOnceRadio);
        acceptOnceRadio.setText(decryptString(""));
        acceptOnceRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        acceptOnceRadio.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(6,0,6,0);
        mainPanel.add(acceptOnceRadio, gridBagConstraints1);

        btnViewOptions.add(acceptSessionRadio);
        acceptSessionRadio.setSelected(true);
        acceptSessionRadio.setText(decryptString(""));
        acceptSessionRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        acceptSessionRadio.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(6,0,6,0);
        mainPanel.add(acceptSessionRadio, gridBagConstraints2);

        btnViewOptions.add(acceptPermanentRadio);
        acceptPermanentRadio.setText(decryptString(""));
        acceptPermanentRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        acceptPermanentRadio.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 4;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        gridBagConstraints3.insets = new Insets(6,0,6,0);
        mainPanel.add(acceptPermanentRadio, gridBagConstraints3);

        dialog.getContentPane().add(mainPanel, decryptString(""));

        dialog.setResizable(false);

        dialog.setVisible(true);

    }

    /**
     * Displays a dialog showing the certificate contents to the user.
     */
    private void showCertificateDetails(BadCertificateEvent e)
    {
        JDialog dialog = createDialog((Component)e.getSource());

        dialog.setSize(500, 500);

        centreDialog((Container)e.getSource(), dialog);

        JTextPane mainText = new JTextPane();
        mainText.setEditable(false);
        mainText.setText(certificate.toString());

        JScrollPane scroller = new JScrollPane(mainText);

        dialog.getContentPane().add(scroller, decryptString(""));

        dialog.setVisible(true);
    }

    static JRadioButton getAcceptOnceRadio(UnknownCertificateDialog certDialog)
    {
        return certDialog.acceptOnceRadio;
    }

    static short setButtonSelection(UnknownCertificateDialog certDialog, short selection)
    {
        return certDialog.buttonSelection = selection;
    }

    static JRadioButton getAcceptSessionRadio(UnknownCertificateDialog certDialog)
    {
        return certDialog.acceptSessionRadio;
    }

    static void showCertificateDetailsOf(UnknownCertificateDialog certDialog, BadCertificateEvent event)
    {
        certDialog.showCertificateDetails(event);
    }

    /**
     * Decrypts an encrypted string.
     *
     * @param s the encrypted string.
     *
     * @return the decrypted string.
     */
    private static String decryptString(String s) {
        int[] key = {
            2, 102, 84, 63, 20, 
        };
        char[] c = s.toCharArray();
        int length = c.length;
        for (int i=0; i<length; i++) {
            c[i]^=key[i%key.length];
        }
        return new String(c);
    }

}
