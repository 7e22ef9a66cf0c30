package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

public class SwingButtonTheme extends SwingBaseTheme
{
	/**
	 * Button used to draw theme.
	 */
	JButton button = new JButton();
	
	javax.swing.LookAndFeel lookAndFeel = javax.swing.UIManager.getLookAndFeel();
		
	public SwingBaseTheme copyInstance() 
	{
		return new SwingButtonTheme();
	}

	public void draw(Graphics g, final SwingWindow win, int x, int y, int width, int height, final int state, final boolean chosen)
	{		
		if (!lookAndFeel.equals(javax.swing.UIManager.getLookAndFeel()))
		{
			lookAndFeel = javax.swing.UIManager.getLookAndFeel();
			button = new JButton();
			button.setBackground(new Color(0, 0, 0, 0));
		}
		button.getModel().setEnabled(true);
		
		if (state == 3)
		{
			button.setSize(width, height);
			
			// Try to fake setting pressed state.
			button.getModel().setPressed(true);
	    	button.getModel().setArmed(true);
	    	button.getModel().setSelected(true);
	    	button.getModel().setRollover(false);
	    	
			g.translate(x, y);
			try
			{
				button.paint(g);
			}
			catch (Exception ex)
			{}
			g.translate(-x, -y);
			return;		
		}
		else if (state == 5)
		{
			button.setSize(width, height);
			
			button.getModel().setPressed(false);
	    	button.getModel().setArmed(false);
	    	button.getModel().setSelected(false);
	    	button.getModel().setRollover(true);
			
			g.translate(x, y);
			try
			{
				button.paint(g);
			}
			catch (Exception ex)
			{}
			g.translate(-x, -y);
			return;		
		}
		else if (state == 2)
		{
			button.setSize(width, height);
	        button.getModel().setPressed(false);
	    	button.getModel().setArmed(false);
	    	button.getModel().setSelected(false);
	    	button.getModel().setRollover(true);
	    	
			g.translate(x, y);
			try
			{
				button.paint(g);
			}
			catch (Exception ex)
			{}
			g.translate(-x, -y);
			return;		
		}
		else if (state == 4)
		{	
			button.setSize(width, height);
			
			button.getModel().setPressed(false);
	    	button.getModel().setArmed(false);
	    	button.getModel().setSelected(false);
	    	button.getModel().setRollover(false);
	    	button.getModel().setEnabled(false);
			
			g.translate(x, y);
			try
			{
				button.paint(g);
			}
			catch (Exception ex)
			{}
			g.translate(-x, -y);
			return;				
		}
				
		button.setSize(width, height);
		
    	button.getModel().setPressed(false);
    	button.getModel().setArmed(false);
    	button.getModel().setSelected(false);
    	button.getModel().setRollover(false);
    	
		g.translate(x, y);
		try
		{
			button.paint(g);
		}
		catch (Exception ex)
		{}
		g.translate(-x, -y);
		return;
	}
}
