/*
 * Builds a raised-bevel status panel that shows a message beside an animated indeterminate
 * progress bar. Components are stacked vertically: first a transparent spacer panel, then a
 * transparent flow-layout row that holds the label and the bar, centred by 0.5 alignments.
 */
package com.melralix.server.applet;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ProgressPanel extends JPanel {

    JLabel label;
 
    JProgressBar progressBar;

    int progress = 0;
    
    String message;
    
    public ProgressPanel(String message){
        super();

        this.message =  message;
        // The label text is a decoded prefix followed by the constructor's message, which is also
        // kept in the field.
        this.label = new JLabel(new StringBuffer().append(decodeString("")).append(this.message).toString());
        this.label.setHorizontalAlignment(SwingConstants.CENTER);
        this.label.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		
        JPanel progressBarPanel = new JPanel();
        progressBarPanel.setOpaque(false);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        progressBarPanel.setLayout(new FlowLayout());

        progressBar = new JProgressBar(0, 100);

   		// The bar spans 0 to 100 and starts at the progress field's 0, but because it is
   		// indeterminate it animates instead of showing that value.
   		progressBar.setValue(progress);
	        progressBar.setIndeterminate(true);
	        
        // BoxLayout honours minimum sizes, so the row panel is never squeezed below 10 by 10.
        progressBarPanel.setMinimumSize(new Dimension(10,10));
        
        // FlowLayout gives its children their preferred size, so these maximum sizes do not shrink
        // the label or bar inside the row.
        label.setMaximumSize(new Dimension(10,10));
        progressBar.setMaximumSize(new Dimension(10,10));
		
        progressBarPanel.add(label);
        progressBarPanel.add(progressBar);
		
        progressBarPanel.setAlignmentX(0.5F);
        progressBarPanel.setAlignmentY(0.5F);
	this.setAlignmentX(0.5F);
	this.setAlignmentY(0.5F);
		
        JPanel topSpacerPanel = new JPanel();
        topSpacerPanel.setOpaque(false);
   
        // The spacer is added before the row so it takes part of the box's spare height and the
        // row does not sit against the top edge.
        this.add(topSpacerPanel);
        this.add(progressBarPanel);

    }
    
    private static String decodeString(String encodedString) {
    	    	char[] chars = encodedString.toCharArray();
    	    	for (int i = 0, n = chars.length; i < n; i++) {
    	    	   // Uses the same XOR scheme as the other decoders, with keys 109, 65, 30, 106,
    	    	   // 51 by index modulo 5; index 4 uses 51.
    	    	   int decodingKey = ((i % 5)==0) ? 109 :
    	    	                     ((i % 5)==1) ? 65 : ((i % 5)==2) ? 30 :
    	    	                     ((i % 5)==3) ? 106 : 51;
    			chars[i] = (char)(chars[i] ^ decodingKey);
    		}
    		return new String(chars);
        }
}
