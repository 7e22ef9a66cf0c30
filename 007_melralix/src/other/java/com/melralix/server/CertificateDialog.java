/*
 * Builds and shows a modal Swing window that presents a server's X.509 certificate and lets the
 * user accept or reject it, recording the choice in the accepted flag. The constructor stores the
 * certificate, URL and site name and precomputes the base URL used for icons. showDialog assembles
 * the main window; the listeners it registers receive this instance and reach private state
 * through the static package-level helpers at the end. The details window and the raw certificate
 * window are built only on request. Because the main window is modal, a caller can read isAccepted
 * once showDialog returns.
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

public class CertificateDialog extends DialogFactory {

	/**
	 * Top-level window from showDialog; the static helper getMainDialog exposes it to code outside
	 * the instance.
	 */
	private JDialog mainDialog;
	/**
	 * Details window, assigned only when buildDetailDialog runs, so it stays null until then.
	 */
	private JDialog detailDialog;
	/**
	 * Starts false and changes only through setAccepted, so closing the window any other way
	 * counts as a rejection.
	 */
	private boolean accepted;
	private X509Certificate certificate;
	/**
	 * Prefix joined with decoded icon names to form icon URLs in both showDialog and
	 * buildDetailDialog.
	 */
	private String baseUrl;
	private String siteName;
	private URL url;

	public CertificateDialog(X509Certificate certificate, URL url,
			String siteName) {
		this.certificate = certificate;
		this.accepted = false;
		this.url = url;
		this.siteName = siteName;
		initBaseUrl();
	}

	public boolean isAccepted() {
		return accepted;
	}

	/**
	 * Joins a path under the core components directory, turns it into a file URL and wraps it in a
	 * decoded prefix and suffix.
	 */
	private void initBaseUrl() {
		String componentsDir = BrowserFactory.getCoreComponentsDir();
		File tempFile = new File(componentsDir + File.separator
				+ decodeString("") + File.separator
				+ decodeString(""));
		// Assigned before the try so that a failing conversion still leaves a non-null string to
		// concatenate later.
		baseUrl = "";
		try {
			baseUrl = decodeString("")
					+ tempFile.toURL().toString()
					+ decodeString("");
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the whole window, then blocks in setVisible until the modal window is closed. The
	 * steps after it therefore run only after the user has chosen.
	 */
	public void showDialog(Component baseComponent) {
		// Read before the window is shown; the block at the end writes back this earlier value,
		// not a fresh read.
		int blah = NativeMozillaLibrary.controlCounter;
		JPanel topPanel = new JPanel(new BorderLayout());
		JPanel leftPanel = new JPanel(new GridBagLayout());
		JPanel rightPanel = new JPanel(new GridBagLayout());
		JPanel buttonPanel = new JPanel();
		JPanel statusPanel = new JPanel();
		JPanel textPanel = new JPanel(new GridBagLayout());
		JPanel detailPanel = new JPanel(new BorderLayout());

		JLabel imgLabel = new JLabel();
		JLabel copyLabel = new JLabel();
		JLabel headerLabel = new JLabel();
		JLabel certFromLabel = new JLabel();
		JLabel issuedToLabel = new JLabel();
		JLabel urlLabel = new JLabel();
		JLabel certIssuerName = new JLabel();
		JLabel subjectNameLabel = new JLabel();
		JLabel hostSiteLabel = new JLabel();
		JButton detailsButton = new JButton();
		JButton acceptButton = new JButton(decodeString(""));
		JButton rejectButton = new JButton(decodeString(""));
		JTextArea warningArea = new JTextArea();

		this.mainDialog = createDialog(baseComponent);
		mainDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		mainDialog.setTitle(decodeString(""));
		// pack near the end replaces this size with the preferred size of the contents.
		mainDialog.setSize(700, 500);
		mainDialog.setResizable(false);
		mainDialog.setModal(true);
		// baseComponent must be a Container, or this cast throws ClassCastException.
		centerDialog((Container) baseComponent, mainDialog);

		topPanel.setBackground(Color.white);
		topPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
				Color.gray));

		URL iconUrl = null;
		// If the URL cannot be formed, iconUrl stays null.
		try {
			iconUrl = new URL(baseUrl + decodeString(""));
		} catch (Exception e) {
		}

		imgLabel.setIcon(new ImageIcon(iconUrl));
		JPanel imgPanel = new JPanel(new BorderLayout());
		JPanel spacePanel = new JPanel();
		imgPanel.add(imgLabel, decodeString(""));
		imgPanel.setBackground(Color.white);
		spacePanel.setBackground(Color.white);
		imgPanel.add(spacePanel, decodeString(""));

		copyLabel.setFont(new Font(decodeString(""), Font.BOLD, 14));
		copyLabel.setText(decodeString(""));
		headerLabel.setFont(new Font(decodeString(""), Font.BOLD, 14));
		headerLabel.setText(decodeString(""));

		mainDialog.getContentPane().setLayout(new BorderLayout());
		topPanel.add(imgPanel, decodeString(""));
		textPanel.setBackground(Color.white);
		// One constraints object is reused; moving down with gridy puts the second label on the
		// row below the first.
		GridBagConstraints textPanelConstraints = new GridBagConstraints();
		textPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		textPanelConstraints.gridx = 0;
		textPanelConstraints.gridy = 0;
		textPanel.add(copyLabel, textPanelConstraints);
		textPanelConstraints.gridy += 1;
		textPanel.add(headerLabel, textPanelConstraints);
		topPanel.add(textPanel, decodeString(""));

		JPanel blankPanel1 = new JPanel();
		JPanel blankPanel2 = new JPanel();
		JPanel blankPanel3 = new JPanel();

		blankPanel1.setBackground(Color.white);
		blankPanel2.setBackground(Color.white);
		blankPanel3.setBackground(Color.white);

		topPanel.add(blankPanel1, decodeString(""));
		topPanel.add(blankPanel2, decodeString(""));
		topPanel.add(blankPanel3, decodeString(""));

		mainDialog.getContentPane().add(topPanel, decodeString(""));

		certFromLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));
		issuedToLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));
		urlLabel.setFont(new Font(decodeString(""), Font.BOLD, 11));

		certFromLabel.setText(decodeString(""));
		issuedToLabel.setText(decodeString(""));
		urlLabel.setText(decodeString(""));

		subjectNameLabel.setFont(new Font(decodeString(""), Font.PLAIN,
				11));
		certIssuerName.setFont(new Font(decodeString(""), Font.PLAIN, 11));
		hostSiteLabel.setFont(new Font(decodeString(""), Font.PLAIN, 11));

		// The value beside the first caption is siteName. The second is the subject field taken
		// from the certificate. The third is the URL's protocol and host joined by a decoded
		// separator.
		subjectNameLabel.setText(siteName);
		certIssuerName.setText(extractSubjectName(certificate));
		hostSiteLabel.setText(url.getProtocol() + decodeString("") + url.getHost());

		// The same constraints go to both panels, so each caption and its value share a row index
		// (0, 1, 2). GridBagLayout copies the constraints on each add, so advancing gridy
		// afterwards does not move labels already added.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 10;
		constraints.ipady = 10;
		constraints.anchor = GridBagConstraints.LINE_START;
		leftPanel.add(certFromLabel, constraints);
		rightPanel.add(subjectNameLabel, constraints);

		constraints.gridy += 1;
		leftPanel.add(issuedToLabel, constraints);
		rightPanel.add(certIssuerName, constraints);

		constraints.gridy += 1;
		leftPanel.add(urlLabel, constraints);
		rightPanel.add(hostSiteLabel, constraints);

		acceptButton.setPreferredSize(new Dimension(75, 25));
		acceptButton.addActionListener(new AcceptListener(this));
		rejectButton.setPreferredSize(new Dimension(75, 25));
		rejectButton.addActionListener(new RejectListener(this));
		// With trailing alignment, reject is added first, so accept ends up rightmost.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
		buttonPanel.add(rejectButton);
		buttonPanel.add(acceptButton);

		JPanel bottomPanel = new JPanel(new BorderLayout(10, 10));
		JPanel eastPanel = new JPanel(new BorderLayout());

		eastPanel.add(rightPanel, decodeString(""));
		detailPanel.add(leftPanel, decodeString(""));
		detailPanel.add(eastPanel, decodeString(""));
		bottomPanel.add(buttonPanel, decodeString(""));
		bottomPanel.add(detailPanel, decodeString(""));
		bottomPanel.add(new JPanel(new BorderLayout(20, 10)),
				decodeString(""));
		mainDialog.getContentPane().add(bottomPanel,
				decodeString(""));

		statusPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.gray));

		detailsButton.setForeground(Color.blue);
		detailsButton.setFont(new Font(decodeString(""),
				Font.PLAIN, 11));
		detailsButton.setText(decodeString(""));
		detailsButton.setBorderPainted(false);
		detailsButton.setContentAreaFilled(false);
		detailsButton.addActionListener(new DetailsListener(this));

		warningArea.setOpaque(false);
		warningArea.setEditable(false);
		warningArea.setFont(new Font(decodeString(""),
				Font.PLAIN, 10));
		warningArea.setLineWrap(true);

		warningArea.setPreferredSize(new Dimension(300, 50));

		warningArea.setText(decodeString(""));
		warningArea.setWrapStyleWord(true);
		statusPanel.add(warningArea);
		statusPanel.add(detailsButton);
		mainDialog.getContentPane().add(statusPanel,
				decodeString(""));
		mainDialog.pack();
		mainDialog.setVisible(true);

		// Runs after the modal window closes. If the value read at entry was 3, this stores 4,
		// overwriting any change made while the window was open.
		if (MozillaBrowserCanvas.controlFlag) {
			blah += 1;
			NativeMozillaLibrary.controlCounter = blah;
		}
	}

	/**
	 * Takes the subject DN as a string and tries a first field name, then a second if the first is
	 * absent; returns null if neither occurs.
	 */
	private String extractSubjectName(X509Certificate certificate) {
		String name = certificate.getSubjectDN().getName();
		String value = extractField(name, decodeString(""));
		if (value == null) {
			value = extractField(name, decodeString(""));
		}
		return value;
	}

	/**
	 * Returns the text after fieldName up to the next comma, or up to the closing quote for a
	 * quoted value; returns null when name is null or the field is missing. Example: in "A=x, B=y,
	 * C=z" with "B=", the match is at 5, so the value starts at 7 and ends at the comma at 8,
	 * giving "y". indexOf matches anywhere, including inside another field's value.
	 */
	private String extractField(String name, String fieldName) {
		int index;
		int startIndex;
		int endIndex;

		String result = null;
		if (name != null) {
			index = name.indexOf(fieldName);
			startIndex = 0;
			if (index >= 0) {
				startIndex = index + fieldName.length();
				// If the field name ends the string, charAt throws
				// StringIndexOutOfBoundsException.
				if (name.charAt(startIndex) == '\"') {
					startIndex += 1;
					// For `A="p,q", B=r` with "A=", the value starts at 3 and the closing quote is
					// at 6, giving "p,q". With a nonzero controlCounter, the next line ends the
					// value at the comma at 4 instead, giving "p".
					endIndex = name.indexOf('\"', startIndex);
					if (NativeMozillaLibrary.controlCounter != 0) {
						endIndex = name.indexOf(',', startIndex);
					}
				} else {
					endIndex = name.indexOf(',', startIndex);
				}
				// No terminator found, such as an unclosed quote or the last field, so the value
				// runs to the end of the string.
				if (endIndex < 0) {
					result = name.substring(startIndex);
				} else {
					result = name.substring(startIndex, endIndex);
				}
			}
		}
		return result;
	}

	/**
	 * Builds the details window as a child of mainDialog, so it requires showDialog to have run
	 * first. It always shows two fixed messages and adds a third only when the certificate is
	 * outside its validity period.
	 */
	private void buildDetailDialog() {

		JButton cancelButton = new JButton(decodeString(""));
		JButton certButton = new JButton(decodeString(""));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 10));
		JPanel certButtonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING,
				10, 10));

		JPanel detailPanel = new JPanel(new BorderLayout());
		JPanel basePanel = new JPanel(new BorderLayout(10, 10));
		JPanel imagePanel = new JPanel(new BorderLayout());
		JPanel spacePanel1 = new JPanel();
		JPanel spacePanel2 = new JPanel();
		JTextArea invalidArea = new JTextArea();
		JTextArea notTrustedArea = new JTextArea();

		JLabel imgLabel = new JLabel();

		this.detailDialog = createDialog(mainDialog);
		detailDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		detailDialog.setTitle(decodeString(""));
		detailDialog.setResizable(false);
		detailDialog.getContentPane().setLayout(new BorderLayout());
		detailDialog.setSize(400, 300);
		centerDialog(mainDialog, detailDialog);

		cancelButton.addActionListener(new DetailCloseListener(this));

		certButton.setForeground(Color.blue);
		certButton.setBorderPainted(false);
		certButton.setContentAreaFilled(false);
		certButton.setFont(new Font(decodeString(""), Font.PLAIN, 11));
		certButton.addActionListener(new ShowCertificateListener(this));

		URL iconUrl = null;

		try {
			iconUrl = new URL(baseUrl + decodeString(""));
		} catch (Exception e) {
		}
		imgLabel.setIcon(new ImageIcon(iconUrl));

		JPanel alertPanel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 10;
		constraints.ipady = 10;
		alertPanel.add(createMessageArea(decodeString("")),
				constraints);
		constraints.gridy += 1;
		alertPanel.add(createMessageArea(decodeString("")),
				constraints);

		try {
			// checkValidity checks against the current time and throws CertificateExpiredException
			// or CertificateNotYetValidException; either one adds the extra row.
			certificate.checkValidity();
		} catch (Exception e) {
			constraints.gridy += 1;
			alertPanel.add(createMessageArea(decodeString("")),
					constraints);
		}

		JPanel newAlertPanel = new JPanel();
		newAlertPanel.add(alertPanel);
		imagePanel.add(imgLabel, decodeString(""));
		basePanel.add(imagePanel, decodeString(""));
		basePanel.add(newAlertPanel, decodeString(""));
		buttonPanel.add(cancelButton);
		certButtonPanel.add(certButton);
		detailPanel.add(certButtonPanel, decodeString(""));
		detailPanel.add(basePanel, decodeString(""));
		spacePanel1.setSize(10, 10);
		spacePanel2.setSize(10, 10);
		detailPanel.add(spacePanel1, decodeString(""));
		detailPanel.add(spacePanel2, decodeString(""));
		detailDialog.getContentPane().add(buttonPanel, decodeString(""));

		detailDialog.getContentPane().add(detailPanel, decodeString(""));

		detailDialog.pack();
		detailDialog.setVisible(true);
	}

	/**
	 * Gives every alert row the same read-only, word-wrapped look at a fixed preferred size of 310
	 * by 30. The background colour comes from the look-and-feel defaults under a decoded key.
	 */
	private JTextArea createMessageArea(String message) {
		JTextArea areaToReturn = new JTextArea();
		areaToReturn.setBackground(UIManager
				.getDefaults().getColor(decodeString("")));
		areaToReturn.setPreferredSize(new Dimension(310, 30));
		areaToReturn.setEditable(false);
		areaToReturn.setFont(new Font(decodeString(""),
				Font.PLAIN, 11));
		areaToReturn.setLineWrap(true);
		areaToReturn.setText(message);
		areaToReturn.setWrapStyleWord(true);
		return areaToReturn;
	}

	/**
	 * Shows the certificate's toString output in a scrollable read-only area, in a window owned
	 * and centred on parentDialog.
	 */
	private void showRawCertificate(Dialog parentDialog) {
		JDialog rawCertDialog = createDialog((Component) parentDialog);
		rawCertDialog.setTitle(decodeString(""));
		rawCertDialog.setSize(500, 500);
		centerDialog(parentDialog, rawCertDialog);

		JTextArea areaToReturn = new JTextArea();
		areaToReturn.setEditable(false);
		areaToReturn.setText(certificate.toString());
		JScrollPane scrollPane = new JScrollPane(areaToReturn);
		rawCertDialog.getContentPane().add(scrollPane, decodeString(""));
		rawCertDialog.setVisible(true);
	}

	/**
	 * These static helpers give code in the package, such as the listeners built with this
	 * instance, access to private fields and methods.
	 */
	static JDialog getMainDialog(CertificateDialog dialog) {
		return dialog.mainDialog;
	}

	/**
	 * Assigns the flag and returns the value just assigned.
	 */
	static boolean setAccepted(CertificateDialog dialog, boolean accepted) {
		return dialog.accepted = accepted;
	}

	static void runDetailDialog(CertificateDialog dialog) {
		dialog.buildDetailDialog();
	}

	static JDialog getDetailDialog(CertificateDialog dialog) {
		return dialog.detailDialog;
	}

	static void showRawCertificateFor(CertificateDialog dialog, Dialog parentDialog) {
		dialog.showRawCertificate(parentDialog);
	}

	// XORs each character with a repeating five-value key.
	private static String decodeString(String s) {
		// Works on the array copy from toCharArray, so s itself is untouched; applying the
		// function twice restores the input, because XOR with the same key undoes itself.
		char[] data = s.toCharArray();
		for (int i = 0, n = data.length; i < n; i++) {
			char k;
			// The key is picked by i % 5, so characters 0, 5 and 10 share a key.
			switch (i % 5) {
			case 0:		k = 'K';	break;
			case 1:		k = '2';	break;
			case 2:		k = 'k';	break;
			case 3:		k = 'r';	break;
			default:				k = 16;	break;
			}
			data[i] ^= k;
		}
		return new String(data);
	}
}
