/*
 * Paints the arrow button of a JComboBox in the current look and feel. locateButton builds a fresh
 * combo box and takes a JButton child from it. Under one look-and-feel name and system-property
 * prefix it also zeroes that button's margin. draw calls locateButton again when the installed
 * look and feel changes. If the UI class matches a class loaded by name, the button is painted
 * into an image that is then scaled; otherwise it is painted directly at the requested size.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class SwingDropdownButtonTheme extends SwingBaseTheme
{
	/**
	 * Button used to draw theme.
	 */
	JButton button;
	
	javax.swing.LookAndFeel lookAndFeel = javax.swing.UIManager.getLookAndFeel();
	
	JComboBox comboBox;
	
	public SwingDropdownButtonTheme()
	{
		button = locateButton();
	}
	
	public SwingBaseTheme copyInstance() 
	{
		return new SwingDropdownButtonTheme();
	}
	
	public JButton locateButton()
	{
		JButton ret = null;
		
		comboBox = new JComboBox();
		Component[] stuff = comboBox.getComponents();
		
		// If several children are JButtons the last one is kept; if there are none, ret stays
		// null.
		for (int i = 0; i < stuff.length; i++)
			if (stuff[i] instanceof JButton)
				ret = (JButton) stuff[i];			
		
		if (lookAndFeel.getName().equals(decodeString("")))
			if (System.getProperty(decodeString("")).startsWith(decodeString("")))
				if (ret != null)
					ret.setMargin(new Insets(0, 0, 0, 0));
		
		return ret;	
	}
	
	public void draw(Graphics g, final SwingWindow win, int x, int y, int width, int height, final int state, final boolean chosen)
	{		
		boolean fail = true;
		
		// A button taken from an old combo box keeps its old UI delegate, so a fresh one is
		// located.
		if (!lookAndFeel.equals(javax.swing.UIManager.getLookAndFeel()))
		{
			lookAndFeel = javax.swing.UIManager.getLookAndFeel();
			button = locateButton();
		}
		
		g.translate(x, y);
		
		javax.swing.plaf.ButtonUI ui = button.getUI();
		
		button.setVisible(true);
		
		try
		{			
			Class clazz = Class.forName(decodeString(""));
				
			if (ui.getClass().isAssignableFrom(clazz))	
			{		
				button.setMargin(new Insets(0, 0, 0, 0));
			
				// The button is laid out at a fixed 44 by 18 and painted into a 22 by 18 image
				// shifted left by 22. Only the right half lands in the image, which is then
				// stretched to width by height.
				Dimension buttonSize = new java.awt.Dimension(44, 18);
				button.setSize(buttonSize);
		
				BufferedImage dr2 = new BufferedImage(buttonSize.width / 2, buttonSize.height, BufferedImage.TYPE_INT_ARGB);
				Graphics dr2G = dr2.getGraphics();
				dr2G.translate (-(buttonSize.width / 2), 0);
				button.paint(dr2G);
				g.drawImage (dr2, 0, 0, width, height, null);
				dr2G.dispose();
				
				fail = false;
			}
		}
		catch (Exception ex)
		{}
		
		// This fallback also runs when the class lookup threw, since the exception is swallowed
		// and fail stays true.
		if (fail)
		{
			button.setSize(width, height);
			button.paint(g);
		}

		g.translate(-x, -y);
		return;
	}

    /**
     * Each char is XORed with one of five masks picked by index mod 5, so applying it twice
     * restores the input.
     */
    private static String decodeString(String str)
    {
        char[] chars = str.toCharArray();
        int len = chars.length;
        for (int i=0; i<len; i++)
        {
            int mask = 0;
            switch (i % 5)
            {
            case 0: mask = 46; break;
            case 1: mask = 114; break;
            case 2: mask = 19; break;
            case 3: mask = 63; break;
            default: mask = 117; break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        return new String(chars);
    }
}
