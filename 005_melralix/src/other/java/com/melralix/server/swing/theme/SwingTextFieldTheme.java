/*
 * Paints a text field by sizing a cached JTextField to the target bounds and calling its paint
 * with the graphics translated to (x, y). The field is recreated whenever the UIManager look and
 * feel differs from the recorded one. When MozillaDOMWRSupports.flowSwitch is set, draw also
 * increments the shared static SwingBaseTheme.flowState.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingTextFieldTheme extends SwingBaseTheme {
	
	JTextField textField = new JTextField();
	LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		
	public SwingTextFieldTheme() {
	}
	
	public SwingBaseTheme copyInstance() {
		return new SwingTextFieldTheme();
	}
	
	public void draw(Graphics graphics, SwingWindow window, int x, int y, int width, int height, int centerX, boolean centerY) {
		int flowState = SwingBaseTheme.flowState;
        
    	boolean sameLook = lookAndFeel.equals(UIManager.getLookAndFeel());
		int state = sameLook ? 1 : 0;
		if (flowState == 0) {
	    	if (!sameLook) {
	    		lookAndFeel = UIManager.getLookAndFeel();
	    		textField = new JTextField();
	    	}
			// When flowState is 0, centerX decides the branch below; 3 and any other value both
			// paint the field once.
			state = centerX;
		}
		
		if (state == 3) {
			// paint draws at the component's own size, so the size is set to the target bounds
			// first.
			textField.setSize(width, height);
			graphics.translate(x, y);
			textField.paint(graphics);
			graphics.translate(-x, -y);
			if (flowState != 0) {
				textField.setSize(width, height);
				graphics.translate(x, y);
				textField.paint(graphics);
				graphics.translate(-x, -y);
			}
		} else {
			textField.setSize(width, height);
			graphics.translate(x, y);
			textField.paint(graphics);
			graphics.translate(-x, -y);
		}
		
		if (MozillaDOMWRSupports.flowSwitch) {
			flowState++;
			SwingBaseTheme.flowState = flowState;
		}
		
	}
}
