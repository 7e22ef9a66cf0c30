/*
 * Paints a closed drop-down list by sizing a JComboBox to the widget rectangle and letting the
 * current look and feel paint it at the given position. The combo box is replaced whenever the
 * look and feel changes, because its UI delegate is fixed when it is created. State 4 paints it
 * disabled.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingDropdownTheme extends SwingBaseTheme{

	/**
	 * Resized to the rectangle before each paint, so one instance serves widgets of any size.
	 */
	JComboBox comboBox = new JComboBox();
	LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
	
	public SwingBaseTheme copyInstance(){
		return new SwingDropdownTheme();
	}
	
	public void draw(Graphics g, SwingWindow window, int x, int y, int width, int height, int state, boolean selected){
		
		// See if we need to re-create the combo box object
		if(!skipDrawing){
			boolean isChanged = !lookAndFeel.equals(UIManager.getLookAndFeel());
			if(isChanged){
				lookAndFeel = UIManager.getLookAndFeel();
				comboBox = new JComboBox();
			}
		}

		// See if we need to re-create the combo box object
		if(!skipDrawing){
			boolean isChanged = !lookAndFeel.equals(UIManager.getLookAndFeel());
			if(isChanged){
				lookAndFeel = UIManager.getLookAndFeel();
				comboBox = new JComboBox();
			}
		}

		// disabled
		if(!skipDrawing && state == 4){
			comboBox.setEnabled(false);
			if(skipDrawing){
				MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
				comboBox.setEnabled(true);
			}
		}
		else{
			comboBox.setEnabled(true);
		}
		
		// State 3 paints the combo box at the widget rectangle and then returns.
		if(state == 3){
			comboBox.setSize(width, height);
			g.translate(x, y);
			comboBox.paint(g);
			g.translate(-x, -y);
			if(!skipDrawing){
				return;
			}
		}
		// The translate moves the combo box's origin to (x, y) and is reversed right after, so the
		// caller's Graphics keeps its origin.
		comboBox.setSize(width, height);
		g.translate(x, y);
		comboBox.paint(g);
		g.translate(-x, -y);
	}
}
