/*
 * Paints a check box in the current Swing look and feel into a caller's rectangle. It uses an
 * off-screen JCheckBox whose selected and enabled flags copy the arguments. draw rebuilds that box
 * when the installed look and feel changes. It then paints either the default icon of a
 * BasicRadioButtonUI, or the whole UI painted into an image and stretched to fit. The Graphics
 * origin is moved to (x, y) for drawing and moved back before each normal return. writeCSSData
 * writes nothing.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class SwingCheckBoxTheme extends SwingBaseTheme
{
	/**
	 * Checkbox used to draw theme.
	 */
	JCheckBox checkBox = new JCheckBox();

	javax.swing.LookAndFeel lookAndFeel;
	
	public SwingCheckBoxTheme()
	{
		// The transparent background lets pixels the UI leaves unpainted keep whatever lies
		// beneath.
		checkBox.setBackground(new Color(0, 0, 0, 0));
		lookAndFeel = javax.swing.UIManager.getLookAndFeel();
	}
	
	public SwingBaseTheme copyInstance() 
	{
		return new SwingCheckBoxTheme();
	}
	
	public void draw(Graphics g, final SwingWindow win, int x, int y, int width, int height, final int state, final boolean selected)
	{
		// The JCheckBox keeps the UI delegate it was created under, so after a look-and-feel
		// switch a new one is built and made transparent again.
		if (!lookAndFeel.equals(javax.swing.UIManager.getLookAndFeel()))
		{
			lookAndFeel = javax.swing.UIManager.getLookAndFeel();
			checkBox = new JCheckBox();
			checkBox.setBackground(new Color(0, 0, 0, 0));
		}
		
		if (selected)
		{			
			checkBox.getModel().setSelected(true);		
		}
		else
		{
			checkBox.getModel().setSelected(false);
		}
		
		// Only state 4 draws disabled; every other state draws enabled.
		if (state == 4)
		{
			checkBox.getModel().setEnabled(false);
		}
		else										   			   	
		{
			checkBox.getModel().setEnabled(true);
		}
		
		g.translate(x, y);
		Icon ico = null;
		
		javax.swing.plaf.ButtonUI ui = checkBox.getUI();
		
		boolean fail = true;
		
		// This path only fetches the icon, which is painted further down; no image of the whole
		// button is made.
		if (ui instanceof javax.swing.plaf.basic.BasicRadioButtonUI)
		{						
			fail = false;	
			javax.swing.plaf.basic.BasicRadioButtonUI rbUI = (javax.swing.plaf.basic.BasicRadioButtonUI) ui;
			ico = rbUI.getDefaultIcon();
		}
		
		// This runs on platform 2 only, and only when the UI's class is the same as or a
		// superclass of the class loaded by name. A failed load or paint is swallowed and leaves
		// fail set.
		if (fail)
			if (BrowserFactory.getPlatform() == 2)
					try
					{
						Class clazz = Class.forName(decodeString(""));
										
						if (ui.getClass().isAssignableFrom(clazz))
						{			
							checkBox.setVisible(true);
							checkBox.setMargin (new Insets(0, 0, 0, 0));
							java.awt.Dimension dim = checkBox.getPreferredSize();
							
							BufferedImage img = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB);
							Graphics imgG = img.getGraphics();
							// Painting starts half the preferred height down, and the image is
							// then stretched to width by height.
							imgG.translate(0, dim.height / 2);
							ui.paint(imgG, checkBox);
							g.drawImage(img, 0, 0, width, height, null);
							imgG.dispose();
							
							fail = false;
						}
					}
					catch (Exception ex)
					{}
						
			// This runs when neither earlier path succeeded and paints the same way without the
			// class check. ico stays null here, so the next block just restores the origin.
			if (fail)
			{
				checkBox.setVisible(true);
				checkBox.setMargin (new Insets(0, 0, 0, 0));
				java.awt.Dimension dim = checkBox.getPreferredSize();
				
				BufferedImage img = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB);
				Graphics imgG = img.getGraphics();
				imgG.translate(0, dim.height / 2);
				ui.paint(imgG, checkBox);
				g.drawImage(img, 0, 0, width, height, null);
				imgG.dispose();

				fail = false;
			}
						
		if (ico == null)
		{
			g.translate(-x, -y);
			return;
		}

		// An icon of exactly the right size is painted directly. Otherwise it is painted at its
		// own size into an ARGB image and stretched, so a 13 by 13 icon fills a 16 by 16
		// rectangle.
		if(ico.getIconWidth() == width &&
			ico.getIconHeight() == height)
		{
			ico.paintIcon(checkBox, g, 0, 0);
			g.translate(-x, -y);
		}
		else
		{
			BufferedImage ibi= new BufferedImage(ico.getIconWidth(),ico.getIconHeight(),BufferedImage.TYPE_INT_ARGB);	
			Graphics gil = ibi.getGraphics();	
			ico.paintIcon(checkBox, gil, 0, 0);
			g.drawImage (ibi, 0, 0, width, height, null);	
			gil.dispose();
			g.translate(-x, -y);
		}
	
		return;
	}

	
	public void writeCSSData(java.io.FileWriter fw)
			throws java.io.IOException
	{
    	return;
	}

    private static String decodeString(String str)
    {
        char[] chars = str.toCharArray();
        int len = chars.length;
        for (int i=0; i<len; i++)
        {
            int mask = 0;
            switch (i % 5)
            {
            case 0: mask = 97; break;
            case 1: mask = 121; break;
            case 2: mask = 56; break;
            case 3: mask = 9; break;
            default: mask = 91; break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        return new String(chars);
    }

}
