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

public class BadCertificateDialog extends DialogPlacer {
	final short CHOICE_UNSET = -1;
	final short CHOICE_ACCEPT = 1;
	final short CHOICE_REJECT = 2;

	JDialog dialog;
	private JRadioButton acceptOnceRadio;
	private JRadioButton acceptSessionRadio;
	private JRadioButton acceptPermanentRadio;
	private short choice;
	private X509Certificate certificate;

	public short getChoice() {
		return choice;
	}

	public void showDialog(final BadCertificateEvent badCertificateEvent) {
		dialog = createOwnerDialog((Component)badCertificateEvent.getSource());
		dialog.createBufferStrategy(1);
		dialog.setSize(650, 500);
		dialog.setTitle(decode(""));
		centerDialog((Container)badCertificateEvent.getSource(), dialog);
		final JPanel buttonPanel = new JPanel();
		final JPanel headerPanel;
		final JPanel optionsPanel;
		final JLabel headerLabel = new JLabel();
		final ButtonGroup buttonGroup = new ButtonGroup();
		final JButton b_showCert = new JButton(decode(""));
		final JButton b_ok = new JButton(decode(""));
		final JButton b_cancel = new JButton(decode(""));
		acceptOnceRadio = new JRadioButton();
		acceptSessionRadio = new JRadioButton();
		acceptPermanentRadio = new JRadioButton();
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		b_ok.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(b_ok);
		b_ok.addActionListener(new CertificateDialogOkListener(this));
		b_cancel.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(b_cancel);
		b_cancel.addActionListener(new CertificateDialogCancelListener(this));
		buttonPanel.setMinimumSize(new Dimension(100, 45));
		buttonPanel.setPreferredSize(new Dimension(100, 45));
		final JPanel spacerPanel = new JPanel();
		final JPanel buttonBox = new JPanel(new BorderLayout());
		spacerPanel.setMinimumSize(new Dimension(10, 10));
		spacerPanel.setPreferredSize(new Dimension(10, 10));
		buttonBox.add(spacerPanel, decode(""));
		buttonBox.add(buttonPanel, decode(""));
		b_showCert.setPreferredSize(new Dimension(165, 25));
		b_showCert.setMaximumSize(new Dimension(165, 25));
		b_showCert.setMinimumSize(new Dimension(165, 25));
		b_showCert.addActionListener(new CertificateDialogActionListener(this, badCertificateEvent));
		dialog.getContentPane().add(buttonBox, decode(""));
		String path = BrowserFactory.getCoreComponentsDir() + File.separator + decode("") + File.separator + decode("");
		final java.io.File file = new java.io.File(path);
		String url = "";
		URL url2 = null;
		try {
			url = decode("") + file.toURL().toString() + decode("");
			url2 = new URL(url);
		} catch (final java.lang.Exception ex) {
		}
		headerLabel.setIcon(new ImageIcon(url2));
		headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
		headerLabel.setPreferredSize(new Dimension(50, 50));
		headerLabel.setIconTextGap(0);
		headerPanel = new JPanel();
		headerPanel.add(headerLabel);
		dialog.getContentPane().add(headerPanel, decode(""));
		optionsPanel = new JPanel();
		optionsPanel.setLayout(new GridBagLayout());
		final String subjectName = certificate.getSubjectDN().getName();
		final String cn = subjectName.substring(subjectName.indexOf(decode("")) + 3);
		int commaIndex = cn.indexOf(',');
		if (commaIndex == -1) {
			commaIndex = cn.length();
		}
		final String cName = cn.substring(0, commaIndex);
		final String certBody = decode("") + cName + decode("") + decode("") + decode("") + decode("") + decode("") + cName
		        + decode("") + decode("") + decode("") + decode("") + decode("") + cName + "";
		final JTextArea messageArea = new JTextArea();
		messageArea.setText(certBody);
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		messageArea.setOpaque(false);
		messageArea.setFont(new Font(decode(""), Font.BOLD, 12));
		messageArea.setEditable(false);
		messageArea.setFocusable(false);
		messageArea.setSize(550, 400);
		final GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 4;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(6, 0, 6, 0);
		optionsPanel.add(messageArea, constraints);
		final GridBagConstraints showCertConstraints = new GridBagConstraints();
		showCertConstraints.gridx = 0;
		showCertConstraints.gridy = 1;
		showCertConstraints.anchor = GridBagConstraints.WEST;
		showCertConstraints.insets = new Insets(6, 0, 6, 0);
		optionsPanel.add(b_showCert, showCertConstraints);
		buttonGroup.add(acceptOnceRadio);
		acceptOnceRadio.setText(decode(""));
		acceptOnceRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptOnceRadio.setMargin(new Insets(0, 0, 0, 0));
		final GridBagConstraints onceConstraints = new GridBagConstraints();
		onceConstraints.gridx = 0;
		onceConstraints.gridy = 2;
		onceConstraints.anchor = GridBagConstraints.WEST;
		onceConstraints.insets = new Insets(6, 0, 6, 0);
		optionsPanel.add(acceptOnceRadio, onceConstraints);
		buttonGroup.add(acceptSessionRadio);
		acceptSessionRadio.setSelected(true);
		acceptSessionRadio.setText(decode(""));
		acceptSessionRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptSessionRadio.setMargin(new Insets(0, 0, 0, 0));
		final GridBagConstraints sessionConstraints = new GridBagConstraints();
		sessionConstraints.gridx = 0;
		sessionConstraints.gridy = 3;
		sessionConstraints.anchor = GridBagConstraints.WEST;
		sessionConstraints.insets = new Insets(6, 0, 6, 0);
		optionsPanel.add(acceptSessionRadio, sessionConstraints);
		buttonGroup.add(acceptPermanentRadio);
		acceptPermanentRadio.setText(decode(""));
		acceptPermanentRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		acceptPermanentRadio.setMargin(new Insets(0, 0, 0, 0));
		final GridBagConstraints permanentConstraints = new GridBagConstraints();
		permanentConstraints.gridx = 0;
		permanentConstraints.gridy = 4;
		permanentConstraints.anchor = GridBagConstraints.WEST;
		permanentConstraints.insets = new Insets(6, 0, 6, 0);
		optionsPanel.add(acceptPermanentRadio, permanentConstraints);
		dialog.getContentPane().add(optionsPanel, decode(""));
		dialog.setResizable(false);
		dialog.setVisible(true);
	}

	private void showCertificateDetails(final BadCertificateEvent badCertificateEvent) {
		final JDialog dialog = createOwnerDialog((Component)badCertificateEvent.getSource());
		dialog.setSize(500, 500);
		centerDialog((Container)badCertificateEvent.getSource(), dialog);
		final JTextPane jtp = new JTextPane();
		jtp.setEditable(false);
		jtp.setText(certificate.toString());
		final JScrollPane sp = new JScrollPane(jtp);
		dialog.getContentPane().add(sp, decode(""));
		dialog.setVisible(true);
	}

	public BadCertificateDialog(final X509Certificate certificateP) {
		certificate = certificateP;
		choice = 0;
	}

	public BadCertificateDialog(final byte[] arr) {
		if (arr != null) {
			try {
				final ByteArrayInputStream inStream = new ByteArrayInputStream(arr);
				final CertificateFactory cf = CertificateFactory.getInstance(decode(""));
				certificate = (X509Certificate)cf.generateCertificate(inStream);
				inStream.close();
			} catch (final Exception sx) {
				throw new IllegalArgumentException(sx);
			}
		}
		choice = 0;
	}

	static JRadioButton getAcceptOnceRadio(final BadCertificateDialog badcertificatedialog) {
		return badcertificatedialog.acceptOnceRadio;
	}

	static short setChoice(final BadCertificateDialog badcertificatedialog, final short choice) {
		return badcertificatedialog.choice = choice;
	}

	static JRadioButton getAcceptSessionRadio(final BadCertificateDialog badcertificatedialog) {
		return badcertificatedialog.acceptSessionRadio;
	}

	static void showCertificateDetailsFor(final BadCertificateDialog badcertificatedialog, final BadCertificateEvent badCertificateEvent) {
		badcertificatedialog.showCertificateDetails(badCertificateEvent);
	}

	private static String decode(final String s) {
		final char[] arr = s.toCharArray();
		final int l = arr.length;
		for (int i = 0; i < l; ++i) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 123;
					break;
				case 1:
					key = 4;
					break;
				case 2:
					key = 55;
					break;
				case 3:
					key = 14;
					break;
				default:
					key = 32;
					break;
			}
			arr[i] = (char)(arr[i] ^ key);
		}
		return new String(arr);
	}
}
