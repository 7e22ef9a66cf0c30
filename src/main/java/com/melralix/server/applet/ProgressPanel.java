/*
 * Builds a raised, beveled panel that stacks an empty transparent spacer above a row holding a
 * message label and an indeterminate progress bar. The constructor also reads
 * NativeMozillaLibrary.abortRequested and, if it is set, increments MozillaBrowserCanvas.debugMode
 * once per panel.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public
class ProgressPanel extends JPanel {
    JLabel messageLabel;
    JProgressBar progressBar;
    int progressValue = 0;
    String message;
    public ProgressPanel(String message) {
        super();
        // Read once here, so later changes have no effect on this panel.
        boolean debugMode = NativeMozillaLibrary.abortRequested;
        this.message = message;

        messageLabel = new JLabel(decodeString("") + this.message);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setFont(new Font(decodeString(""), 
                                      Font.PLAIN, 14));
        JPanel p = new JPanel();
        p.setOpaque(false);
        
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(new BevelBorder(BevelBorder.RAISED));
		
        p.setLayout(new FlowLayout());
        progressBar = new JProgressBar(0, 100);
        // The bar is indeterminate, so this value of 0 is not shown until indeterminate mode is
        // turned off.
        progressBar.setValue(progressValue);
        progressBar.setIndeterminate(true);
        
        p.setMinimumSize(new Dimension(10, 10));
        // The row uses FlowLayout, which sizes children to their preferred size, so these maximum
        // sizes do not shrink the label or bar there.
        messageLabel.setMaximumSize(new Dimension(10, 10));
        progressBar.setMaximumSize(new Dimension(10, 10));
        
        p.add(messageLabel);
        p.add(progressBar);
      
        p.setAlignmentX(0.5f);
        p.setAlignmentY(0.5f);
        
        setAlignmentX(0.5f);
        setAlignmentY(0.5f);
        
        JPanel top = new JPanel();
        top.setOpaque(false);
        
        // BoxLayout on the Y axis places components in the order they are added, so the spacer
        // sits above the row.
        add(top);
        add(p);
        if(debugMode) MozillaBrowserCanvas.debugMode++;
    }
    
    /**
     * Uses the same five-key XOR scheme as the other decoders but with its own keys. Index 3 uses
     * 0x45, and index 5 wraps to 0 and uses 0x44.
     */
    private static String decodeString(String string) {
        char[] c = string.toCharArray();
        int len = c.length;
        for(int i = 0; i < len; i++) {
            switch(i % 5) {
                case 0:
                    c[i] = (char)(c[i]^0x44);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x63);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x34);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x45);
                    break;
                default:
                    c[i] = (char)(c[i]^0x31);
            }
        }
        return new String(c);
    }
}
