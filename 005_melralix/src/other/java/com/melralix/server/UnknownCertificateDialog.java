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

public class UnknownCertificateDialog extends Dialog {
	final short selectionNone = -1;
	final short selectionAcceptOnce = 1;
	final short selectionAcceptPermanently = 2;
    
	// radio buttons
	private JRadioButton rejectRadio;
	private JRadioButton acceptOnceRadio;
	private JRadioButton acceptPermanentRadio;
    
    // for the button event listener
    private short buttonSelection;

    // to display the certificate details
    private X509Certificate certificate;
        
	private static String decodeString(String str) {
		char[] value = str.toCharArray();
		int count = value.length;		
		for (int i = 0; i < count; i++) {
			int xor = 0;
			switch(i % 5) {
				case 0: xor = (int) 51 - 23; break;
				case 1: xor = (int) 17 + 37; break;
				case 2: xor = (int)150 - 95; break;
				case 3: xor = (int) 96 - 84; break;
				default: xor = (int)233 -169;
			}
			value[i] ^= (char) xor;
		}
		return new String(value);
	}	
    public UnknownCertificateDialog(byte[] cert) {
	if (MozillaBrowserCanvas.flowGuard == 0) {
        if (cert != null) {
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(cert);
		CertificateFactory cf = CertificateFactory.getInstance(decodeString(""));
                certificate = (X509Certificate)cf.generateCertificate(bais);
                bais.close();
            }
            catch (Exception e) { throw new IllegalArgumentException(e); }
		}
        buttonSelection = 0;
	}
    }
            
    public UnknownCertificateDialog(X509Certificate c) {
        certificate = c;
        buttonSelection = 0;
    }

    public short getButtonSelection() {
        return buttonSelection;
    }

     
    /**
     * this will open a Unknown Certificate dialog
     */
	public void launchUnknownCertificateDialog(BadCertificateEvent event) 
	{
		// create the dialog component and size it
		JDialog unknownCertificateDialog = createDialog((Component)event.getSource()); 
		unknownCertificateDialog.setSize(650, 500);
		unknownCertificateDialog.setTitle(decodeString(""));
		centreDialog((Container)event.getSource(),unknownCertificateDialog);

		JPanel iconPanel = new JPanel();
		JPanel buttonPanel = new JPanel();		
		JPanel radioPanel = new JPanel();
		JLabel iconLabel = new JLabel();
		ButtonGroup radioButtonGroup = new ButtonGroup();		
		JButton detailsButton = new JButton(decodeString(""));		
		JButton rejectButton = new JButton(decodeString(""));
		JButton acceptButton = new JButton(decodeString(""));
		rejectRadio = new JRadioButton();
		acceptOnceRadio = new JRadioButton();
		acceptPermanentRadio = new JRadioButton();
		
		// configure the dialog window
		unknownCertificateDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// configure the button panel
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));	
		rejectButton.setPreferredSize( new Dimension( 80, 25 ) );		
		buttonPanel.add(rejectButton);
		rejectButton.addActionListener(new RejectButtonListener(this,unknownCertificateDialog));
		acceptButton.setPreferredSize( new Dimension( 80, 25 ));
		buttonPanel.add(acceptButton);
		acceptButton.addActionListener(new AcceptButtonListener(this,unknownCertificateDialog));
		
		buttonPanel.setMinimumSize(new Dimension(100, 40+5));
		buttonPanel.setPreferredSize(new Dimension(100, 40+5));
		
		JPanel blankPanel = new JPanel();
		JPanel buttonLayoutPanel = new JPanel(new BorderLayout());
		
        blankPanel.setMinimumSize(new Dimension(10, 10));
        blankPanel.setPreferredSize(new Dimension(10, 10));
        
		buttonLayoutPanel.add(blankPanel,decodeString(""));
		buttonLayoutPanel.add(buttonPanel,decodeString(""));

		// configure the details button
		detailsButton.setPreferredSize( new Dimension( 165, 25 ));
		detailsButton.setMaximumSize( new Dimension( 165, 25 ));
		detailsButton.setMinimumSize( new Dimension( 165, 25 ));
		detailsButton.addActionListener(new ShowDetailsButtonListener(this,event));
		
		unknownCertificateDialog.getContentPane().add(buttonLayoutPanel,decodeString(""));
		
		String lastFragment = decodeString("");
		
		// add the icon
		String userhomedir = BrowserFactory.getUserHomeDir();
		String blhomedir = userhomedir + File.separator + BrowserFactory.coreComponentsLocation;
		File iconFile =
		new File(blhomedir + File.separator + decodeString("") + File.separator + lastFragment);
		URL imageURL = null;
		try {
			String URLname = decodeString("") + iconFile.toURL().toString() + decodeString("");
			imageURL = new URL(URLname);
		}
		catch (Exception e) {};
		iconLabel.setIcon(new ImageIcon(imageURL));
		iconLabel.setHorizontalAlignment(JLabel.CENTER);
		iconLabel.setPreferredSize(new Dimension(50,50));
		iconLabel.setIconTextGap(0);

		iconPanel.add(iconLabel);

		unknownCertificateDialog.getContentPane().add(iconPanel,decodeString(""));
		
		radioPanel.setLayout(new GridBagLayout());
		// get the subject of the certificate
        String subject = certificate.getSubjectDN().getName();
        int prefixIndex = subject.indexOf(decodeString(""));
        subject = subject.substring(prefixIndex+3);
        int orgUnitIndex = subject.indexOf(',');
        if (MozillaBrowserCanvas.flowGuard==0) {
        	if (orgUnitIndex == -1)
        		orgUnitIndex = subject.length();
        }
        subject = subject.substring(0,orgUnitIndex);
        subject = decodeString("") + subject
        		+ decodeString("") + decodeString("") + decodeString("") + decodeString("") + decodeString("")
        		+ subject
        		+ decodeString("") + decodeString("") + decodeString("") + decodeString("") + decodeString("")
        		+ subject + ""; 
		// set a default text area
        JTextArea messageArea = new JTextArea();
  		messageArea.setText(subject);
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		messageArea.setOpaque(false);
		messageArea.setFont(new Font(decodeString(""),Font.BOLD,12));
		messageArea.setEditable(false);
		// remove focus from the JTextArea
		messageArea.setFocusable(false);		
		messageArea.setSize(550,400);
		
        // configure the constraints for the text area
	   	GridBagConstraints areaConstraints = new GridBagConstraints();
	   	areaConstraints.gridx=0;
	   	areaConstraints.gridy=0;
	    areaConstraints.gridwidth=4;
	   	areaConstraints.anchor = GridBagConstraints.WEST;
	   	areaConstraints.insets = new Insets(6,0,6,0);			    
	    radioPanel.add(messageArea,areaConstraints);

		// configure the constraints for the button
		GridBagConstraints buttonConstraints = new GridBagConstraints();
		buttonConstraints.gridx=0;
		buttonConstraints.gridy=1;
		buttonConstraints.anchor = GridBagConstraints.WEST;
		buttonConstraints.insets = new Insets(6,0,6,0);			    
	    radioPanel.add(detailsButton,buttonConstraints);
	    
		// configure the radio buttons
		radioButtonGroup.add(rejectRadio);
		rejectRadio.setText(decodeString(""));
		rejectRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rejectRadio.setMargin(new Insets(0,0,0,0));
		
        // configure the constraints for the radio button
		GridBagConstraints radioButtonConstraints = new GridBagConstraints();
		radioButtonConstraints.gridx=0;
		radioButtonConstraints.gridy=2;
		radioButtonConstraints.anchor = GridBagConstraints.WEST;
		radioButtonConstraints.insets = new Insets(6,0,6,0);			    
	    radioPanel.add(rejectRadio,radioButtonConstraints);

		radioButtonGroup.add(acceptOnceRadio);
		acceptOnceRadio.setSelected(true);
		acceptOnceRadio.setText(decodeString(""));
		acceptOnceRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptOnceRadio.setMargin(new Insets(0,0,0,0));

        // configure the constraints for the radio button
		GridBagConstraints radioButtonConstraints2 = new GridBagConstraints();
		radioButtonConstraints2.gridx=0;
		radioButtonConstraints2.gridy=3;
		radioButtonConstraints2.anchor = GridBagConstraints.WEST;
		radioButtonConstraints2.insets = new Insets(6,0,6,0);			    
	    radioPanel.add(acceptOnceRadio,radioButtonConstraints2);
				   
		radioButtonGroup.add(acceptPermanentRadio);
		acceptPermanentRadio.setText(decodeString(""));
		acceptPermanentRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptPermanentRadio.setMargin(new Insets(0,0,0,0));
		
        // configure the constraints for the radio button
		GridBagConstraints radioButtonConstraints3 = new GridBagConstraints();
		radioButtonConstraints3.gridx=0;
		radioButtonConstraints3.gridy=4;
		radioButtonConstraints3.anchor = GridBagConstraints.WEST;
		radioButtonConstraints3.insets = new Insets(6,0,6,0);			    
	    radioPanel.add(acceptPermanentRadio,radioButtonConstraints3);
		
		unknownCertificateDialog.getContentPane().add(radioPanel,decodeString(""));
		
		unknownCertificateDialog.setResizable(false);
		unknownCertificateDialog.setVisible(true);
	}

    private void showCertificateDetails(final BadCertificateEvent event) 
    {
		// create the dialog component and size it
		JDialog viewCertificateDialog = createDialog((Component)event.getSource()); 
		viewCertificateDialog.setSize(500, 500);
		centreDialog((Container)event.getSource(),viewCertificateDialog);
        // textControl to hold the certificate detail
        JTextPane detailsArea = new JTextPane();
        // configure the text pane
        detailsArea.setEditable(false);
        detailsArea.setText(certificate.toString());
        // the scrollpane to hold the certificate
        JScrollPane scrollPane = new JScrollPane(detailsArea);
		viewCertificateDialog.getContentPane().add(scrollPane,decodeString(""));
        viewCertificateDialog.setVisible(true);
    }
}
