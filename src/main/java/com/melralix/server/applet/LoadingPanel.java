/*
 * Builds a Swing panel with a raised bevel border that stacks a transparent spacer panel above a
 * row holding a label and an indeterminate progress bar; the label text is a decoded prefix
 * followed by the given message.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

/**
 *  Panel shown while the applet is loading.
 */
public class LoadingPanel extends JPanel {
    JLabel label;
    JProgressBar progressBar;
    /**
     * Start value for the 0 to 100 bar; while the bar is indeterminate it is not drawn as a fixed
     * fraction.
     */
    int progressValue = 0;
    String message;

    public LoadingPanel(String message) {
        super();

        this.message = message;

        // The label reads the decoded prefix followed by the message as given, so a null message
        // shows up as the text null.
        label = new JLabel(new StringBuffer().append(decodeString("")).append(this.message).toString());
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setFont(new Font(decodeString(""), Font.PLAIN, 14));

        JPanel contentPanel = new JPanel();
        contentPanel.setOpaque(false);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(new BevelBorder(BevelBorder.RAISED));


        contentPanel.setLayout(new FlowLayout());

        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(progressValue);
        progressBar.setIndeterminate(true);

        contentPanel.setMinimumSize(new Dimension(10, 10));
        label.setMaximumSize(new Dimension(10, 10));
        progressBar.setMaximumSize(new Dimension(10, 10));

        contentPanel.add(label);
        contentPanel.add(progressBar);

        contentPanel.setAlignmentX(0.5f);
        contentPanel.setAlignmentY(0.5f);

        this.setAlignmentX(0.5f);
        this.setAlignmentY(0.5f);

        JPanel topGlue = new JPanel();
        topGlue.setOpaque(false);
        add(topGlue);
        add(contentPanel);
        
        // Each panel built while AppletWrapper.traceCount is nonzero raises the shared
        // MozillaBrowserCanvas.debugMode by one, so two such panels raise it by two.
        if (AppletWrapper.traceCount != 0) {
            MozillaBrowserCanvas.debugMode++;
        }
    }

    /**
     * Same five-key XOR scheme as the policy's decoder, with its own set of keys.
     */
    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        for (int index = 0, length = chars.length, key; index < length; index++) {
            key = 25; switch (index % 5) { case 0: key = 107; break; case 1: key = 115; break; case 2: key = 14; break; case 3: key = 8; break; case 4: key = 3; break; };
            key ^= chars[index];
            chars[index] = (char)key;
        }
        return new String(chars);
    }

}
