package com.melralix.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class AboutDialog extends Dialog
{
	/**
	 * Size of the dialog, also given to the title panel behind the info panel.
	 */
	private final Dimension dialogSize = new Dimension(435, 360);

	/**
	 * Static so code outside the instance can set the version text; it is replaced each time
	 * createInfoPanel runs.
	 */
	protected static JLabel versionLabel;

	protected static AboutDialog instance = null;

	protected static JDialog dialog = null;

	/**
	 * The dialog starts hidden; showing it is left to callers such as showDialog.
	 */
	protected AboutDialog(final Component parent)
	{
		dialog = createDialog(parent);
		dialog.setContentPane(createContentPane());
		dialog.setTitle(transformText(""));
		dialog.setSize(dialogSize);
		dialog.setResizable(false);
		dialog.setVisible(false);
	}

	protected JPanel createContentPane()
	{
		JPanel rootPanel = new JPanel(new BorderLayout());

		// setup title panel
		JPanel titlePanel = new AboutPanel(this, new BorderLayout(),
				null);
		// JLayeredPane has no layout manager, so each child needs explicit bounds; the title panel
		// covers the whole dialog size.
		titlePanel.setSize(dialogSize);

		// setup layered panel
		JLayeredPane layeredPane = new JLayeredPane();
		layeredPane.setOpaque(true);
		// Layer 1 puts the info panel above the title panel, and its non-opaque panels let the
		// title panel show through.
		layeredPane.add(titlePanel, new Integer(0), 0);
		layeredPane.add(createInfoPanel(), new Integer(1), 0);

		// put it together and return
		rootPanel.add(transformText(""),
				layeredPane);
		rootPanel.setBackground(Color.WHITE);

		return rootPanel;
	}

	protected JPanel createInfoPanel()
	{
		int componentWidth = 270;
		int componentHeight = 240;

		JPanel infoPanel = new JPanel(new BorderLayout());
		infoPanel.setOpaque(false);
		infoPanel.setMinimumSize(new Dimension(componentWidth, componentHeight));
		// Places the 270x240 info panel at offset 160,90 inside the layered pane.
		infoPanel.setBounds(160, 90, componentWidth, componentHeight);

		JPanel roductPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JLabel productLabel = new JLabel(transformText("")
				+ com.melralix.swing.BrowserFactory.getMelraLixVersion() + transformText(""));
		productLabel.setOpaque(false);
		roductPanel.setOpaque(false);
		roductPanel.add(productLabel);

		JPanel orderPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		orderPanel.setOpaque(false);
		orderPanel.add(new JLabel(transformText("")
				+ Strings.DEFAULT_TEXT + transformText("")));

		JPanel copyrightPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		copyrightPanel.add(new JLabel(transformText("")));
		copyrightPanel.setOpaque(false);

		JPanel verticalSpacePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		verticalSpacePanel.setOpaque(false);
		// The preferred size leaves a gap 20 pixels high above the version line.
		verticalSpacePanel.setPreferredSize(new Dimension(40, 20));
		JPanel versionPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		versionPanel.setOpaque(false);
		// Created empty here; its text is set later through the static field.
		versionLabel = new JLabel();
		versionPanel.add(versionLabel);

		JPanel productInfoPanel = new JPanel(new BorderLayout());
		productInfoPanel.setOpaque(false);
		productInfoPanel.add(transformText(""),
				roductPanel);
		productInfoPanel.add(transformText(""),
				orderPanel);
		productInfoPanel.add(transformText(""),
				copyrightPanel);

		JPanel versionInfoPanel = new JPanel(new BorderLayout());
		versionInfoPanel.setOpaque(false);
		versionInfoPanel.add(transformText(""),
				verticalSpacePanel);
		versionInfoPanel.add(transformText(""),
				versionPanel);

		JPanel buttonRootPanel = new JPanel(new BorderLayout());
		buttonRootPanel.setOpaque(false);
		buttonRootPanel.add(transformText(""),
				createButtonPanel());

		infoPanel.add(transformText(""),
				productInfoPanel);
		infoPanel.add(transformText(""),
				versionInfoPanel);
		infoPanel.add(transformText(""),
				buttonRootPanel);

		return infoPanel;
	}

	private JPanel createButtonPanel()
	{
		JPanel rootPanel = new JPanel(new BorderLayout());
		rootPanel.setOpaque(false);
		rootPanel.setPreferredSize(new Dimension(150, 40));

		// add the button
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setOpaque(false);

		JButton closeButton = new JButton(transformText(""));
		buttonPanel.add(closeButton);
		closeButton.setFont(new Font( transformText(
			""), Font.PLAIN, 11));
		closeButton.setPreferredSize(new Dimension(100, 25));
		// CloseListener is given this dialog object.
		closeButton.addActionListener(new CloseListener(this));

		// add to parent rootPanel
		rootPanel.add(transformText(""),
				buttonPanel);

		return rootPanel;
	}

	// static methods

	public static void showDialog(final boolean show, final Component parent)
	{
		// Runs later on the event dispatch thread, so any thread may call it, and it returns
		// before the dialog changes.
		SwingUtilities.invokeLater( new AboutDialogTask(parent, show));
	}

	// Threading methods

	static Thread worker = new Thread(new AboutBoxRefresher());

	/**
	 * Waits on the worker thread object's monitor. When the dialog is visible it waits at most one
	 * second and returns; if interrupted, it returns unless abortRequested is set. Otherwise it
	 * waits with no timeout until notified, then waits a further 100 ms, and interruptions there
	 * are ignored.
	 */
	static void waitForWorker()
	{
		if (worker != null)
		{
			if( dialog != null && dialog.isVisible())
			{
				try
				{
					synchronized ( worker )
					{
						worker.wait(1000);
						return;
					}		
				}
				catch (InterruptedException e)
				{
					if(!NativeMozillaLibrary.abortRequested)return;
				}
			}

			try
			{
				synchronized ( worker ) { worker.wait(); }
				synchronized ( worker ) { worker.wait(100); }
			}
			catch (InterruptedException e)
			{
			}
		}
	}
	
	/**
	 * Same cyclic XOR, with keys 111, 97, 89, 78 and 105 by index mod 5; e.g. index 3 uses 78.
	 */
	private static String transformText(String text)
	{
		char[] buffer = text.toCharArray();
		int length = buffer.length;
		for (int index = 0; index < length; index++)
		{
			int currentIndex = index;
			char ch = buffer[currentIndex];
			int xorValue;
			switch (index % 5)
			{
				case 0:
					xorValue = 111;
					break;
				case 1:
					xorValue = 97;
					break;
				case 2:
					xorValue = 89;
					break;
				case 3:
					xorValue = 78;
					break;
				default:
					xorValue = 105;
			}
			buffer[currentIndex] = (char) (ch ^ xorValue);
		}

		return new String(buffer);
	}
}
