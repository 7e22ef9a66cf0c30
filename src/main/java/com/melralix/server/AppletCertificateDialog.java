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

public class AppletCertificateDialog extends Dialog
{
	private JDialog mainDialog,validationDialog;
	
	private boolean buttonSelection;

	private X509Certificate certificate;
	
	private String baseUrl;
   
    private URL documentUrl;
	
	private String displayName;
	
    /**
     * Constructor takes the X509Certificate that is to be displayed
     * @param certificate X509Certificate to be displayed in the dialog
     */
	public AppletCertificateDialog(X509Certificate certificate,URL documentUrl,String displayName)
	{
		this.certificate = certificate;
		buttonSelection = false;
		this.documentUrl = documentUrl;
		this.displayName = displayName;
		resolveBaseUrl();
	}
	
	public boolean getButtonSelection()
	{
		return buttonSelection;
	}
    
    /**
     * This method determines the base URL of the local resource folder
     */
    private void resolveBaseUrl()
    {
        String baseJVMDir = BrowserFactory.getCoreComponentsDir();
        File localFile = new File(baseJVMDir + File.separator + xorDecode("") + File.separator + xorDecode(""));
        baseUrl = "";
        
        try
        {
            URL baseURL = localFile.toURL();
            baseUrl = xorDecode("") + baseURL.toString() + xorDecode("");
        }
        catch (Exception e)
        {
           //there is not much we can do here
        }
    }
	
	/**
	 * Shows the modal certificate dialog; the user's choice is then available from getButtonSelection()
     * @param parentComponent the component that will be used as the parent of the dialog displayed to the user
	 */
	public void launchAppletCertificateDialog(Component parentComponent)
	{
		//create dialog main dialog components
		JPanel statusPanel = new JPanel(new BorderLayout());
		JPanel userLabelsPanel = new JPanel (new GridBagLayout());
		JPanel userVariablesPanel = new JPanel (new GridBagLayout());
		JPanel buttonsPanel = new JPanel ();
		JPanel showReportPanel = new JPanel();
		JPanel messagePanel = new JPanel (new GridBagLayout());
		JPanel messagePanel2 = new JPanel (new BorderLayout());
		
		//create dialog components
		JLabel titleIcon = new JLabel();
		JLabel applicationLabel = new JLabel();
		JLabel subjectLabel = new JLabel();
		
		JLabel nameLabel = new JLabel();
		JLabel publisherLabel = new JLabel();
		JLabel fromLabel = new JLabel();
		
		JLabel nameParsedLabel = new JLabel();
		JLabel publisherParsedLabel = new JLabel();
		JLabel fromParsedLabel = new JLabel();

		JButton showReportButton = new JButton();
		JButton continueButton = new JButton(xorDecode(""));
		JButton closeButton = new JButton(xorDecode(""));
        JTextArea subHeaderMessageText = new JTextArea();
		
		mainDialog = createDialog(parentComponent);
		mainDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		mainDialog.setTitle(xorDecode(""));
		mainDialog.setSize(700,500);
		mainDialog.setResizable(false);
		mainDialog.setModal(true);
        centreDialog((Container)parentComponent,mainDialog);
		
		statusPanel.setBackground(Color.white);
		statusPanel.setBorder(BorderFactory.createMatteBorder(0,0,1,0,Color.gray));
		
		//build dialog
		URL resource = null;
       	try
       	{
       		String file = xorDecode("");
       		resource = new URL(baseUrl + file);
       	}
       	catch (Exception e)
       	{
       		//there is not much we can do here
        }
        
		titleIcon.setIcon(new ImageIcon(resource));
		JPanel iconPanel = new JPanel(new BorderLayout());
		JPanel iconPanel2 = new JPanel();
		iconPanel.add(titleIcon,xorDecode(""));
		iconPanel.setBackground(Color.white);
		iconPanel2.setBackground(Color.white);
		iconPanel.add(iconPanel2,xorDecode(""));
		
		//set properties
		applicationLabel.setFont(new Font(xorDecode(""),Font.BOLD,14));
      	applicationLabel.setText(xorDecode(""));
		
		subjectLabel.setFont(new Font(xorDecode(""),Font.BOLD,14));
      	subjectLabel.setText(xorDecode(""));
      	
      	mainDialog.getContentPane().setLayout( new BorderLayout() );
		//add icon panel to status panel
        statusPanel.add(iconPanel,xorDecode(""));
		messagePanel.setBackground(Color.white);
		
		GridBagConstraints gc = new GridBagConstraints();

        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridx = 0;
        gc.gridy = 0;
        
        messagePanel.add(applicationLabel, gc);
        gc.gridy = 1;
        messagePanel.add(subjectLabel, gc);
        
        statusPanel.add(messagePanel, xorDecode(""));
        
		JPanel statusPanel2 = new JPanel();
		JPanel statusPanel3 = new JPanel();
		JPanel statusPanel4 = new JPanel();
		statusPanel2.setBackground(Color.white);
		statusPanel3.setBackground(Color.white);
		statusPanel4.setBackground(Color.white);
		statusPanel.add(statusPanel2,xorDecode(""));
		statusPanel.add(statusPanel3,xorDecode(""));
		statusPanel.add(statusPanel4,xorDecode(""));
		mainDialog.getContentPane().add(statusPanel,xorDecode(""));
		
		//set variable label properties
		nameLabel.setFont(new Font(xorDecode(""),Font.BOLD,11));
		publisherLabel.setFont(new Font(xorDecode(""),Font.BOLD,11));
		fromLabel.setFont(new Font(xorDecode(""),Font.BOLD,11));

		nameLabel.setText(xorDecode(""));
		publisherLabel.setText(xorDecode(""));
      	fromLabel.setText(xorDecode(""));
				
		nameParsedLabel.setFont(new Font(xorDecode(""),Font.PLAIN,11));
		publisherParsedLabel.setFont(new Font(xorDecode(""),Font.PLAIN,11));
		fromParsedLabel.setFont(new Font(xorDecode(""),Font.PLAIN,11));
        
        nameParsedLabel.setText(this.displayName);
		publisherParsedLabel.setText(getPublisherName(certificate));
		String host = this.documentUrl.getProtocol() + xorDecode("") + this.documentUrl.getHost();
		fromParsedLabel.setText(host);
      	
      	//add variable names and parsed  labels
		GridBagConstraints gc3 = new GridBagConstraints();

		gc3.fill = GridBagConstraints.HORIZONTAL;
		gc3.gridx = 0;
		gc3.gridy = 0;
		gc3.ipadx = 10;
		gc3.ipady = 10;
		gc3.anchor = GridBagConstraints.LINE_START;
		userLabelsPanel.add(nameLabel,gc3);
		userVariablesPanel.add(nameParsedLabel,gc3);
		
		gc3.gridy ++ ;
		userLabelsPanel.add(publisherLabel,gc3);
		userVariablesPanel.add(publisherParsedLabel,gc3);
		
		gc3.gridy ++ ;
		userLabelsPanel.add(fromLabel,gc3);
		userVariablesPanel.add(fromParsedLabel,gc3);
      	
		continueButton.setPreferredSize(new Dimension(75,25));
		continueButton.addActionListener(new ContinueListener(this));
		closeButton.setPreferredSize(new Dimension(75,25));
		closeButton.addActionListener(new CancelListener(this));
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
        buttonsPanel.add(closeButton);
        buttonsPanel.add(continueButton);
      	
		//set up panel to hold dialog components
		JPanel mainDetailsPanel = new JPanel( new BorderLayout(10,10));
		JPanel partialTreePanel = new JPanel(new BorderLayout());
		partialTreePanel.add(userVariablesPanel,xorDecode(""));
		
		messagePanel2.add(userLabelsPanel,xorDecode(""));
		messagePanel2.add(partialTreePanel,xorDecode(""));
		
		mainDetailsPanel.add(buttonsPanel,xorDecode(""));
		mainDetailsPanel.add(messagePanel2,xorDecode(""));
		mainDetailsPanel.add( new JPanel( new BorderLayout(20,10)), xorDecode(""));
		
		//add panel to dialog
      	mainDialog.getContentPane().add(mainDetailsPanel,xorDecode(""));
      	
		//add links panel to dialog
		showReportPanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.gray));
		showReportButton.setForeground(Color.blue);
		showReportButton.setFont(new Font(xorDecode(""),Font.PLAIN,11));
		showReportButton.setText(xorDecode(""));
		showReportButton.setBorderPainted(false);
		showReportButton.setContentAreaFilled(false);
		showReportButton.addActionListener(new ShowValidationListener(this));
		subHeaderMessageText.setOpaque(false);
		subHeaderMessageText.setEditable(false);
		subHeaderMessageText.setFont(new Font(xorDecode(""),Font.PLAIN,10));
		subHeaderMessageText.setLineWrap(true);
		subHeaderMessageText.setPreferredSize(new Dimension(300,50));
		subHeaderMessageText.setText(xorDecode(""));
		subHeaderMessageText.setWrapStyleWord(true);
		showReportPanel.add(subHeaderMessageText);
		showReportPanel.add(showReportButton);
      	mainDialog.getContentPane().add(showReportPanel, xorDecode(""));
      	
		//pack panel and display
        mainDialog.pack();
		mainDialog.setVisible(true);
	}
    
    /**
     * Returns the publisher name from the subject of an X509Certificate, trying a second field when the first is missing
     * @param certificate the X509Certificate from which the name will be extracted 
     */
    private String getPublisherName(X509Certificate certificate)
    {
        String subjectInfo = certificate.getSubjectDN().getName();
        String returnString = extractField(subjectInfo,xorDecode(""));
        if (returnString == null)
        {
            returnString = extractField(subjectInfo,xorDecode(""));
        }
        return returnString;
    }
    
    /**
     * This method returns the desired field from the full string
     * @param wholeCertString the full certificate string from which the field must be extracted
     * @param entityToFind the field that must be extracted
     * @return returnString the required field
     */
    private String extractField(String wholeCertString, String entityToFind)
    {
        String returnString = null;
        
        if (wholeCertString == null) return returnString;
        
        //Find start.
        int nPos = wholeCertString.indexOf(entityToFind);
        if (nPos < 0) return returnString;     // no match, return null string
        // The quotes are optional.
        nPos += entityToFind.length();
        char nextChar = wholeCertString.charAt(nPos);
        int nEndPos = 0;
        if (nextChar == '\"')
        {
            nPos++;
            nEndPos = wholeCertString.indexOf('\"', nPos);
        }
        else
        {
            nEndPos = wholeCertString.indexOf(',', nPos);
        }
        if (nEndPos < 0)
        {
            returnString = wholeCertString.substring(nPos);
        }
        else
        {
            returnString = wholeCertString.substring(nPos, nEndPos);
        }
        return returnString;
    }
    
    /**
     * Builds and shows the validation dialog with the status messages of the certificate
     */
    private void buildValidationDialog()
    {
        JButton reportButton = new JButton(xorDecode(""));
        JButton closeButton = new JButton(xorDecode(""));
        JPanel topButtonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING,10,10));
        JPanel textPanel1 = new JPanel(new FlowLayout(FlowLayout.TRAILING,10,10));
        JPanel statusPanel = new JPanel(new BorderLayout());
        JPanel statusPanel2 = new JPanel(new BorderLayout(10,10));
        JPanel iconPanel = new JPanel(new BorderLayout());
        JPanel statusPanel3 = new JPanel();
        JPanel statusPanel4 = new JPanel();
        JTextArea reportText1 = new JTextArea();
        JTextArea reportText2 = new JTextArea();
        JLabel titleIcon = new JLabel();

        validationDialog = createDialog(mainDialog);
        validationDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        validationDialog.setTitle(xorDecode(""));
        validationDialog.setResizable(false);
        validationDialog.getContentPane().setLayout(new BorderLayout());
        validationDialog.setSize(400,300);
        centreDialog(mainDialog,validationDialog);
        
        //set button action listeners
        closeButton.addActionListener(new CloseValidationListener(this));
        reportButton.setForeground(Color.blue);
        reportButton.setBorderPainted(false);
        reportButton.setContentAreaFilled(false);
        reportButton.setFont(new Font(xorDecode(""),Font.PLAIN,11));
        reportButton.addActionListener(new ShowCertificateListener(this));
        
        URL resource = null;
        try
        {
            String file = xorDecode("");
            resource = new URL(baseUrl + file);
        }
        catch (Exception e)
        {
        }

        titleIcon.setIcon(new ImageIcon(resource));
        
        JPanel textPanel2 = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.ipadx = 10;
        constraints.ipady = 10;
        
        textPanel2.add(createWrappedText(xorDecode("")), constraints);
        constraints.gridy ++;
        textPanel2.add(createWrappedText(xorDecode("")), constraints);
        
        //add a further message if the certificate is not currently valid
        try
        {
            certificate.checkValidity();
        }
        catch(Exception ex)
        {
            constraints.gridy ++;
            textPanel2.add(createWrappedText(xorDecode("")), constraints);
        }
        
        JPanel textPanel3 = new JPanel();
        textPanel3.add(textPanel2);
        
        iconPanel.add(titleIcon,xorDecode(""));
        statusPanel2.add(iconPanel,xorDecode(""));
        statusPanel2.add(textPanel3,xorDecode(""));
        
        topButtonPanel.add(closeButton);
        textPanel1.add(reportButton);
        
        statusPanel.add(textPanel1, xorDecode(""));
        statusPanel.add(statusPanel2,xorDecode(""));
        statusPanel3.setSize(10,10);
        statusPanel4.setSize(10,10);
        statusPanel.add(statusPanel3,xorDecode(""));
        statusPanel.add(statusPanel4,xorDecode(""));
        
        
        validationDialog.getContentPane().add(topButtonPanel,xorDecode(""));
        validationDialog.getContentPane().add(statusPanel,xorDecode(""));
        
        validationDialog.pack();
        validationDialog.setVisible(true);      
    }
    
    /**
     * This method builds a JTextArea with defined text wrapping
     * @param text the text to display
     * @return textArea the created text area
     */
    private JTextArea createWrappedText(String text)
    {
        JTextArea textArea = new JTextArea();
        java.awt.Color backgroundColor = UIManager.getDefaults().getColor(xorDecode(""));
        textArea.setBackground(backgroundColor);
        textArea.setPreferredSize(new Dimension(310,30));
        textArea.setEditable(false);
        textArea.setFont(new Font(xorDecode(""),Font.PLAIN,11));
        textArea.setLineWrap(true);
        textArea.setText(text);
        textArea.setWrapStyleWord(true);
        
        return textArea;
    }
    
    /**
     * This method shows the full text of the certificate in a scrollable dialog
     * @param parentDialogue the parent window from which a dialog will be built
     */
    private void showCertificateDetails(java.awt.Dialog parentDialogue)
    {
        JDialog reportDialog = createDialog(parentDialogue);
        reportDialog.setTitle(xorDecode(""));
        reportDialog.setSize(500,500);
        centreDialog(parentDialogue,reportDialog);
        
        JTextArea certArea = new JTextArea();
        certArea.setEditable(false);
        certArea.setText(certificate.toString());
        //add text area to a scroll pane
        JScrollPane scrollPane = new JScrollPane(certArea);
        reportDialog.getContentPane().add(scrollPane,xorDecode(""));
        //set dialog visibility
        
        reportDialog.setVisible(true);
    }
    
    /**
     * Responds to the continue button of the main dialog
     */
    static class ContinueListener implements ActionListener
    {
        private AppletCertificateDialog dialog;
        
        public ContinueListener(AppletCertificateDialog dialog)
        {
            this.dialog = dialog;
        }
        
    	public void actionPerformed(ActionEvent e)
    	{
			//set the selection to true and dispose of the main dialog
			dialog.buttonSelection = true;
			dialog.mainDialog.dispose();
    	}
    }
        
    /**
    * Responds to the close button of the main dialog
    */
    static class CancelListener implements ActionListener
    {
        private AppletCertificateDialog dialog;
        
        public CancelListener(AppletCertificateDialog dialog)
        {
            this.dialog = dialog;
        }
        
    	public void actionPerformed(ActionEvent e)
    	{
			//set the selection to false and dispose of the main dialog
			dialog.buttonSelection = false;
			dialog.mainDialog.dispose();
    	}
    }
    
    /**
    * Responds to the link button of the main dialog
    */
    static class ShowValidationListener implements ActionListener
    {
        private AppletCertificateDialog dialog;
        
        public ShowValidationListener(AppletCertificateDialog dialog)
        {
            this.dialog = dialog;
        }
        
    	public void actionPerformed(ActionEvent e)
    	{
            dialog.buildValidationDialog();
    	}
    }
    
    /**
     * Responds to the close button of the validation dialog
     */
    static class CloseValidationListener implements ActionListener
    {
        private AppletCertificateDialog dialog;
        
        public CloseValidationListener(AppletCertificateDialog dialog)
        {
            this.dialog = dialog;
        }
        
    	public void actionPerformed(ActionEvent e)
    	{
            //dispose of the dialog
            dialog.validationDialog.dispose();
    	}
    }
    
    /**
    * Responds to the show report button of the validation dialog
    */
    static class ShowCertificateListener implements ActionListener
    {
        private AppletCertificateDialog dialog;
        
        public ShowCertificateListener(AppletCertificateDialog dialog)
        {
            this.dialog = dialog;
        }
        
        public void actionPerformed(ActionEvent e)
    	{
            dialog.showCertificateDetails(dialog.validationDialog);
        }
    }
    
    // XOR each character with a five-value repeating key
    private static String xorDecode(String text) {
        char[] chars=text.toCharArray();
        int length=chars.length,key=0,index=0; while(index<length) {
        chars[index]=(char)(chars[index]^
            (key%5==0?98:key%5==1?127:key%5==2?82:key%5==3?48:52));
            index++; key++;
        }
        return new String(chars);
    }
}
