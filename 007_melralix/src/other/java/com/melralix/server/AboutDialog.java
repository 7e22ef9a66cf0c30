/*
 * Builds and shows a fixed-size modal dialog with version labels, a status label and one button
 * over a background panel, and lets other threads wait on it. The constructor asks DialogFactory
 * for a modal JDialog, fills it through buildContentPane, which stacks buildInfoPanel over the
 * background, and leaves it hidden. showLater hands the showing or hiding to the Swing event
 * thread. waitForDialog blocks callers on the monitor of the shared workerThread. The static
 * dialog, instance and statusLabel fields are shared by every instance.
 */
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

public class AboutDialog extends DialogFactory {

    /**
     * Blocks the caller on workerThread's monitor. If the dialog is showing, it waits at most one
     * second and returns. Otherwise it waits until notified and then pauses another 100 ms. An
     * interrupt during the short wait returns only when controlFlag is 0; otherwise it falls
     * through to the unbounded wait. The synchronized blocks are required because Object.wait
     * throws IllegalMonitorStateException unless the caller holds the monitor.
     */
    static void waitForDialog() {
        if (workerThread == null) {
            return;
        }
        if (dialog != null && dialog.isVisible()) {
            try {
                synchronized (workerThread) {
                    workerThread.wait(1000L);
                    return;
                }
            } catch (InterruptedException e) {
                if (NativeMozillaLibrary.controlFlag == 0)
                    return;
            }
        }

        try {
            synchronized (workerThread) {
                workerThread.wait();
            }
            synchronized (workerThread) {
                workerThread.wait(100L);
            }
        }
        catch (InterruptedException e) { }
    }

    /**
     * Posts a ShowDialogRunnable to the Swing event queue and returns at once, so it may be called
     * from any thread; the show flag and parent are only passed on.
     */
    public static void showLater(boolean show, Component parent) {
    	SwingUtilities.invokeLater(
    			new ShowDialogRunnable(parent, show));
    }

    /**
     * size must be set before buildContentPane runs, because the background panel copies it. The
     * dialog stays hidden until something shows it.
     */
    protected AboutDialog(Component parent) {
        size = new Dimension(435, 360);
        dialog = createDialog(parent);
        dialog.setContentPane(buildContentPane());
        dialog.setTitle(xorDecode(""));
        dialog.setSize(size);
        dialog.setResizable(false);
        dialog.setVisible(false);
    }

    /**
     * Both panels go into a JLayeredPane, which has no layout manager, so each child needs
     * explicit bounds. The info panel sits on layer 1 and so paints above the background on layer
     * 0.
     */
    protected JPanel buildContentPane() {
        JPanel background = new JPanel(new BorderLayout());
        JPanel backgroundPanel = new BackgroundPanel(this, new BorderLayout(), null);
        backgroundPanel.setSize(size);
        JLayeredPane layers = new JLayeredPane();
        layers.setOpaque(true);
        layers.add(backgroundPanel, new Integer(0), 0);
        layers.add(buildInfoPanel(), new Integer(1), 0);

        background.add(xorDecode(""), layers);
        background.setBackground(Color.WHITE);
        return background;
    }

    /**
     * setBounds places this panel at (160, 90), 270 by 240, inside the 435 by 360 layered pane,
     * because that pane does no layout of its own.
     */
    protected JPanel buildInfoPanel() {
        int width = 270;
        int height = 240;
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setMinimumSize(new Dimension(width, height));
        panel.setBounds(160, 90, width, height);

        // FlowLayout(1) is FlowLayout.CENTER, so each row's content is centred.
        JPanel topPanel = new JPanel(new FlowLayout(1));
        JLabel versionLabel = new JLabel(new StringBuffer()
        		.append(xorDecode(""))
        		.append(com.melralix.swing.BrowserFactory.getMelraLixVersion())
        		.append(xorDecode("")).toString()); 
        versionLabel.setOpaque(false);
        topPanel.setOpaque(false);
        topPanel.add(versionLabel);
        
        JPanel topVersionPanel = new JPanel(new FlowLayout(1));
        topVersionPanel.setOpaque(false);
        topVersionPanel.add(new JLabel(new StringBuffer().append(xorDecode(""))
        		.append(BrowserVersion.VERSION).append(xorDecode("")).toString()));

        JPanel textPanel = new JPanel(new FlowLayout(1));
        textPanel.add(new JLabel(xorDecode(""))); 
        textPanel.setOpaque(false);

        JPanel spacer = new JPanel(new FlowLayout(1));
        spacer.setOpaque(false);
        spacer.setPreferredSize(new Dimension(40, 20));
        
        JPanel centerPanel = new JPanel(new FlowLayout(1));
        centerPanel.setOpaque(false);
        // The static statusLabel is replaced each time an info panel is built, so it points at the
        // label of the most recently built dialog.
        statusLabel = new JLabel();
        centerPanel.add(statusLabel);

        JPanel sub1 = new JPanel(new BorderLayout());
        sub1.setOpaque(false);
        sub1.add(xorDecode(""), topPanel);
        sub1.add(xorDecode(""), topVersionPanel);
        sub1.add(xorDecode(""), textPanel);

        JPanel sub3 = new JPanel(new BorderLayout());
        sub3.setOpaque(false);
        sub3.add(xorDecode(""), spacer);
        sub3.add(xorDecode(""), centerPanel);

        JPanel sub4 = new JPanel(new BorderLayout());
        sub4.setOpaque(false);
        sub4.add(xorDecode(""), buildButtonPanel());

        panel.add(xorDecode(""), sub1);
        panel.add(xorDecode(""), sub3);
        panel.add(xorDecode(""), sub4);
        return panel;
    }

    /**
     * The button's listener receives this dialog object, and its font uses style 0 (Font.PLAIN) at
     * size 11.
     */
    private JPanel buildButtonPanel() {
        JPanel border = new JPanel(new BorderLayout());
        border.setOpaque(false);
        border.setPreferredSize(new Dimension(150, 40));
        JPanel panel = new JPanel(new FlowLayout(1));
        panel.setOpaque(false);
        JButton button = new JButton(xorDecode(""));
        panel.add(button);
        button.setFont(new Font(xorDecode(""), 0, 11));
        button.setPreferredSize(new Dimension(100, 25));
        button.addActionListener(new DialogButtonListener(this));
        border.add(xorDecode(""), panel);
        return border;
    }

	/**
	 * XORs each character with one of five key characters chosen by index mod 5, so calling it
	 * twice on a string returns the original.
	 */
	private static String xorDecode(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			char k;
			switch (i % 5) {
				case 0:
					k = 'O';
					break;
				case 1:
					k = '9';
					break;
				case 2:
					k = '[';
					break;
				case 3:
					k = '0';
					break;
				default:
					k = '3';
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars);
	}

    protected static JLabel statusLabel = null;

    protected static AboutDialog instance = null;

    protected static JDialog dialog;

    private final Dimension size;

    /**
     * The thread is created, but not started, when the class loads. It serves as the monitor that
     * waitForDialog waits on.
     */
    static Thread workerThread = new Thread(new WaitRunnable());
}
