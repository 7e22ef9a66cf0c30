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
import javax.swing.WindowConstants;

/**
 * UnknownCertificateDialog appears when an unknown certificate is encountered in an https connection.
 * <p>The dialog presents the certificate details and lets the user choose how to handle this certificate.
 */


public class UnknownCertificateDialog extends Dialog{

final short selectionNone=-1;
final short selectionAccept=1;
final short selectionReject=2;
private JRadioButton firstChoiceButton;
private JRadioButton secondChoiceButton;
private JRadioButton thirdChoiceButton;
private short buttonSelection;
private X509Certificate certificate;
        JDialog dialog;      
     
    /**
     * Dialog Constructor - the dialog can be launched with a byte array containing an X509 certificate.
     *@param certificateData a byte array containing an X509Certificate.
     */

    public UnknownCertificateDialog(byte[] certificateData) {
    	if (MozillaBrowserCanvas.debugMode==0){
	    	if (certificateData != null) {
	    		
	    		try {
	    		ByteArrayInputStream bais= new ByteArrayInputStream(certificateData);
	    		
	    		CertificateFactory cf=CertificateFactory.getInstance(decodeString(""));
	    		   		    		
	    		certificate =(X509Certificate)cf.generateCertificate(bais);	
	    		bais.close();
	    		}
	    		catch (Exception e) {
	    			throw new IllegalArgumentException(e);
	    		}

		      }	      
		    buttonSelection=0;    	
    	}
    }
    
    /**
     * Dialog Constructor - the dialog can be launched with an X509Certificate.
     */
    
    public UnknownCertificateDialog(X509Certificate cert){
    	certificate=cert;
       buttonSelection=0;
    }
    
    /**
     * Discover how the user has closed the UnknownCertificate dialog.
     * @return buttonSelection, <code>0</code> until a selection has been made.
     */
    
    public short getButtonSelection(){    	
    	return buttonSelection;    
    }
       
    
	/**
     * Launch the Unknown Certificate Dialog.
     * @param e The <code>BadCertificateEvent</code> that triggers the display of the dialog.
     */
    
                    
public void launchUnknownCertificateDialog(final BadCertificateEvent e){ 	
   	dialog = createDialog((Component)e.getSource());
    dialog.createBufferStrategy(1);
	
	//dialog pops up with size of 650*500
	dialog.setSize(650,500);	
	dialog.setTitle(decodeString(""));
	centreDialog((Container)e.getSource(),dialog);
	
	final JPanel messagePanel=new JPanel();
	final JPanel headLinePanel=new JPanel(); 
	final JPanel buttonPanel=new JPanel();
	final JLabel headlineLabel = new JLabel();
	final ButtonGroup buttonGroup = new ButtonGroup();
	String certificateInfoButtonName=decodeString("");
	String ConfirmButtonName=decodeString("");
	String CancelButtonName=decodeString("");
	
	 final JButton showCertificateInfo=new JButton(certificateInfoButtonName);
	 final JButton accept=new JButton(ConfirmButtonName);
	 final JButton reject=new JButton(CancelButtonName);
	 firstChoiceButton = new JRadioButton();	  
	 secondChoiceButton = new JRadioButton();	 
	 thirdChoiceButton = new JRadioButton();
	
	
	//initialize layout
    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    
    accept.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(accept);    
	accept.addActionListener(new UnknownCertificateOkListener(this, dialog));
	
	reject.setPreferredSize(new Dimension(80, 25));
	buttonPanel.add(reject);	
	reject.addActionListener(new UnknownCertificateCancelListener(this, dialog));
	
	buttonPanel.setMinimumSize(new Dimension(100, 45));
    buttonPanel.setPreferredSize(new Dimension(100, 45));
    
   JPanel empty = new JPanel();
    JPanel jpanel = new JPanel(new BorderLayout());
    empty.setMinimumSize(new Dimension(10, 10));
    empty.setPreferredSize(new Dimension(10, 10));
    jpanel.add(empty, decodeString(""));
    jpanel.add(buttonPanel, decodeString(""));	
    
    showCertificateInfo.setPreferredSize(new Dimension(165, 25));
    showCertificateInfo.setMaximumSize(new Dimension(165, 25));
    showCertificateInfo.setMinimumSize(new Dimension(165, 25));
    showCertificateInfo.addActionListener(new UnknownCertificateDetailsListener(this, e));
    	dialog.getContentPane().add(jpanel, decodeString(""));
    	
    	 //load certificate image
    	 String completePath=BrowserFactory.getCoreComponentsDir();	 	 		
 		File file = new File(completePath+File.separator+decodeString("")+File.separator+decodeString(""));
 		
 		String imageURL="";
 		URL url =null;
 		try{
 			imageURL=decodeString("")+ file.toURL().toString()+decodeString("");
 		url=new URL(imageURL);
 		
 		}
 		catch(Exception ex){		
 		}
		final ImageIcon icon= new ImageIcon(url);
		
		headlineLabel.setIcon(icon);
		headlineLabel.setHorizontalAlignment(JLabel.CENTER);	
		headlineLabel.setPreferredSize(new Dimension(50,50));
		headlineLabel.setIconTextGap(0);		
		headLinePanel.add(headlineLabel);
		dialog.getContentPane().add(headLinePanel, decodeString(""));
				
		messagePanel.setLayout(new GridBagLayout());
		
		
		String certificateName=certificate.getSubjectDN().getName();
		
		// take the part of the subject after the marker, up to the next comma
		int initialPoint=certificateName.indexOf(decodeString(""));	
		certificateName=certificateName.substring(initialPoint+3);
		initialPoint=certificateName.indexOf(',');
		int endPoint=initialPoint;
		if (MozillaBrowserCanvas.debugMode==0){
			if (endPoint ==-1){
				endPoint=certificateName.length();
			}
		}
		certificateName=certificateName.substring(0,endPoint);		
		 
		String headline= decodeString("")+certificateName+decodeString("")+decodeString("")+decodeString("")
		                  +decodeString("")+decodeString("")+certificateName+decodeString("")+decodeString("")
		                  +decodeString("")+decodeString("")+decodeString("")+certificateName+"";
		
		JTextArea jtextarea = new JTextArea();
		jtextarea.setText(headline);
		jtextarea.setWrapStyleWord(true);
		jtextarea.setLineWrap(true);
		jtextarea.setOpaque(false);
		jtextarea.setFont(new Font(decodeString(""), Font.BOLD, 12));
		jtextarea.setEditable(false);
		jtextarea.setFocusable(false);
		jtextarea.setSize(550,400);
		
		GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
		gridbagconstraints1.gridx = 0;
		gridbagconstraints1.gridy = 0;
		gridbagconstraints1.gridwidth = 4;
		gridbagconstraints1.anchor = GridBagConstraints.WEST;
		gridbagconstraints1.insets = new Insets(6, 0, 6, 0);
		messagePanel.add(jtextarea, gridbagconstraints1);
		
		GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.gridx = 0;
        gridbagconstraints3.gridy = 1;
        gridbagconstraints3.anchor = GridBagConstraints.WEST;
        gridbagconstraints3.insets = new Insets(6, 0, 6, 0);
        messagePanel.add(showCertificateInfo, gridbagconstraints3);
		
		buttonGroup.add(firstChoiceButton);
		firstChoiceButton.setText(decodeString(""));
		firstChoiceButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		firstChoiceButton.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
        gridbagconstraints4.gridx = 0;
        gridbagconstraints4.gridy = 2;
        gridbagconstraints4.anchor = GridBagConstraints.WEST;
        gridbagconstraints4.insets = new Insets(6, 0, 6, 0);
        messagePanel.add(firstChoiceButton, gridbagconstraints4);
               
        buttonGroup.add(secondChoiceButton);
        secondChoiceButton.setSelected(true);
        secondChoiceButton.setText(decodeString(""));
        secondChoiceButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		secondChoiceButton.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridbagconstraints5 = new GridBagConstraints();
        gridbagconstraints5.gridx = 0;
        gridbagconstraints5.gridy = 3;
        gridbagconstraints5.anchor = GridBagConstraints.WEST;
        gridbagconstraints5.insets = new Insets(6, 0, 6, 0);
        messagePanel.add(secondChoiceButton, gridbagconstraints5);
               
        buttonGroup.add(thirdChoiceButton);
        thirdChoiceButton.setText(decodeString(""));
        thirdChoiceButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		thirdChoiceButton.setMargin(new Insets(0, 0, 0, 0));

        GridBagConstraints gridbagconstraints6 = new GridBagConstraints();
        gridbagconstraints6.gridx = 0;
        gridbagconstraints6.gridy = 4;
        gridbagconstraints6.anchor = GridBagConstraints.WEST;
        gridbagconstraints6.insets = new Insets(6, 0, 6, 0);
        messagePanel.add(thirdChoiceButton, gridbagconstraints6);
                               
    	dialog.getContentPane().add(messagePanel, decodeString(""));
    	
    	dialog.setResizable(false);
    	dialog.setVisible(true);    	
    }
 

    // the accessors 001's button listeners use
    static JRadioButton getFirstOption(UnknownCertificateDialog d) {
        return d.firstChoiceButton;
    }

    static JRadioButton getSecondOption(UnknownCertificateDialog d) {
        return d.secondChoiceButton;
    }

    static void setButtonSelection(UnknownCertificateDialog d, short selection) {
        d.buttonSelection = selection;
    }

    static void showCertificateDetailsFor(UnknownCertificateDialog d, BadCertificateEvent e) {
        d.showCertificateDetails(e);
    }

  /**
   * Display Certificate details
   * @param e a BadCertificateEvent.
   */
  
  
private void showCertificateDetails(BadCertificateEvent e){
		final JDialog dialog = createDialog((Component)e.getSource());
		dialog.setSize(500, 500);
		centreDialog((Container)e.getSource(),dialog);
		JTextPane jtp=new JTextPane();
		jtp.setEditable(false);
		jtp.setText(certificate.toString());				
		JScrollPane scrollPane = new JScrollPane(jtp);
		dialog.getContentPane().add(scrollPane,decodeString(""));
		
		dialog.setVisible(true);
	}
    
 
        
        private static String decodeString( String s )
{
    char ac[] = s.toCharArray();
    int i = ac.length;
    for( int j = 0; j < i; j++ )
    {
        int k = j;
        char c = ac[k];
        int l;
        switch( j % 5 )
        {
        case 0:
            l = 96;
            break;

        case 1:
            l = 1;
            break;

        case 2:
            l = 115;
            break;

        case 3:
            l = 123;
            break;

        default:
            l = 90;
            break;
        }
        ac[k] = (char)(c ^ l);
    }

    return new String(ac);
}

}
