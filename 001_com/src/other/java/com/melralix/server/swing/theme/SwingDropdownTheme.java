/*
 * Paints a JComboBox in the current look and feel into a caller's rectangle. The combo box is
 * recreated whenever the installed look and feel differs from the recorded one.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;

import javax.swing.JComboBox;

public class SwingDropdownTheme extends SwingBaseTheme
{	
	/**
	 * Dropdown used to draw theme.
	 */
	JComboBox comboBox = new JComboBox();
	
	javax.swing.LookAndFeel lookAndFeel = javax.swing.UIManager.getLookAndFeel();
	
	public SwingBaseTheme copyInstance() 
	{
		return new SwingDropdownTheme();
	}
	
	public void draw(Graphics g, final SwingWindow win, int x, int y, int width, int height, final int state, final boolean chosen)
	{				
		if (!lookAndFeel.equals(javax.swing.UIManager.getLookAndFeel()))
		{
			lookAndFeel = javax.swing.UIManager.getLookAndFeel();
			comboBox = new JComboBox();
		}
		
		if (!lookAndFeel.equals(javax.swing.UIManager.getLookAndFeel()))
		{
			lookAndFeel = javax.swing.UIManager.getLookAndFeel();
			comboBox = new JComboBox();
		}
		
		// State 3 and all other states paint the same way: size to the target, translate, paint,
		// translate back.
		if (state == 3)
		{
			comboBox.setSize(width, height);
			
			// Translating lets the combo box paint at (0, 0) yet land at (x, y). Undoing it leaves
			// the caller's Graphics as it was.
			g.translate(x, y);
			comboBox.paint(g);
			g.translate(-x, -y);
			return;		
		}
		
		comboBox.setSize(width, height);
		
		g.translate(x, y);
		comboBox.paint(g);
		g.translate(-x, -y);
		return;
	}
}
