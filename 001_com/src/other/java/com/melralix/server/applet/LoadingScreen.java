/*
 * Builds a raised, bevel-bordered panel that stacks an empty transparent spacer above a centered
 * row holding a message label and an indeterminate progress bar. The constructor does all the
 * layout, passing literals through getStr to get the label's text prefix and the font name. When
 * AppletWrapper.P is set at construction time, a static counter in MozillaDOMWRSupports goes up by
 * one per instance.
 */
package com.melralix.server.applet;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class LoadingScreen extends JPanel {
    JLabel label;
    JProgressBar progressBar;
    int progress = 0;
    String message;

    public LoadingScreen(String message) {
        super();
        boolean P = AppletWrapper.P;
        this.message = message;
        // The label shows the transformed literal followed directly by the caller's message.
        label = new JLabel(LoadingScreen.getStr("") + this.message);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setFont(new Font(LoadingScreen.getStr(""), Font.PLAIN, 14));
        JPanel loadingPanel = new JPanel();
        loadingPanel.setOpaque(false);
        BorderLayout b = new BorderLayout();
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        loadingPanel.setLayout(new FlowLayout());
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(progress);
        // Indeterminate mode animates the bar, so the 0–100 range and the value taken from
        // progress are not displayed.
        progressBar.setIndeterminate(true);

        loadingPanel.setMinimumSize(new Dimension(10, 10));
        label.setMaximumSize(new Dimension(10, 10));
        progressBar.setMaximumSize(new Dimension(10, 10));

        loadingPanel.add(label);
        loadingPanel.add(progressBar);
        loadingPanel.setAlignmentX(0.5f);
        loadingPanel.setAlignmentY(0.5f);
        this.setAlignmentX(0.5f);
        this.setAlignmentY(0.5f);
        JPanel p = new JPanel();
        p.setOpaque(false);
        // The spacer is added before loadingPanel, so the vertical BoxLayout places it above the
        // label and bar row.
        this.add(p);
        this.add(loadingPanel);
        if (P) {
            // Copies the shared counter, increments the copy and stores it back, so each
            // construction with P set adds exactly one.
            int tmp = MozillaDOMWRSupports.sharedValue;
            MozillaDOMWRSupports.sharedValue = ++tmp;
        }
    }

    // XOR-decodes an encoded string literal
    private static String getStr(String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int v = i;
            char c = chars[v];
            // The key repeats every five characters; for example, index 7 gives 7 % 5 = 2 and uses
            // the third key. Because XOR undoes itself, running a result through again restores
            // the input.
            switch (i % 5) {
                case 0:
                    c ^= Integer.parseInt("71", 16);
                    break;
                case 1:
                    c ^= Integer.parseInt("2c", 16);
                    break;
                case 2:
                    c ^= Integer.parseInt("78", 16);
                    break;
                case 3:
                    c ^= Integer.parseInt("29", 16);
                    break;
                default:
                    c ^= Integer.parseInt("64", 16);
                    break;
            }
            chars[v] = c;
        }
        return (new String(chars));
    }
}
