/*
 * Paints a radio button indicator from a cached JRadioButton with a fully transparent background,
 * and rebuilds that button when the installed UIManager look and feel differs from the one
 * recorded at creation. draw shifts the caller's graphics to (x, y) and sets the button's selected
 * state. When the UI is a BasicRadioButtonUI, it takes the UI's default icon and paints it either
 * directly or through a scaled ARGB image that fills width by height. Other UIs are painted whole
 * into an image when their class matches one of two classes loaded by name. The static
 * SwingBaseTheme.flowState picks the branches, and each return undoes the translation.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class SwingRadioButtonTheme extends SwingBaseTheme {
	
	JRadioButton radioButton = new JRadioButton();
	/**
	 * Look and feel in force when radioButton was built; it is compared on each draw to detect a
	 * switch.
	 */
	LookAndFeel lookAndFeel;
		
	public SwingRadioButtonTheme() {
		radioButton.setBackground(new Color(0,0,0,0));
		lookAndFeel = UIManager.getLookAndFeel();
	}
	
	public SwingBaseTheme copyInstance() {
		return new SwingRadioButtonTheme();
	}
	
	public void draw(Graphics graphics, SwingWindow window, int x, int y, int width, int height, int centerX, boolean centerY) {
		int flowState = SwingBaseTheme.flowState;
		
		// True while the recorded look and feel still matches. When flowState is 0 it is then
		// replaced by centerY and used as the selected flag.
		boolean selected = lookAndFeel.equals(UIManager.getLookAndFeel());
		if (flowState == 0) {
			// Rebuild the button when the look and feel has changed.
			if (!selected) {
				lookAndFeel = UIManager.getLookAndFeel();
				radioButton = new JRadioButton();
				radioButton.setBackground(new Color(0,0,0,0));
			}
			selected = centerY;
		}
		
		if (selected) {
			radioButton.getModel().setSelected(true);
			if (flowState != 0) {
				radioButton.getModel().setSelected(false);
			}
		} else {
			radioButton.getModel().setSelected(false);
		}
		
		// Every return path translates back by (-x, -y); without that, later drawing on the
		// caller's graphics would be offset.
		graphics.translate(x, y);
		
		Icon icon = null;
		BasicButtonUI ui = (BasicButtonUI)radioButton.getUI();
		if (flowState != 0 || ui instanceof BasicRadioButtonUI) {
			icon = ((BasicRadioButtonUI) ui).getDefaultIcon();
		} else {
			// UIs without a default icon are painted whole and scaled to the bounds.
			try {
				// Any lookup or painting failure lands in the empty catch, which leaves icon null,
				// so the method returns right after.
				Class supportedTheme = Class.forName(decodeString(""));
				Class uiClass = ui.getClass();
				if (uiClass.isAssignableFrom(supportedTheme)) {
					radioButton.setVisible(true);
					radioButton.setMargin(new Insets(0,0,0,0));
					Dimension d = radioButton.getPreferredSize();
					// The button is rendered at its preferred size, with the paint origin moved
					// down half its height (10 pixels for a 20-pixel button). drawImage then
					// scales it into width by height, so 20x20 drawn into 40x40 is doubled.
					BufferedImage bi = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_ARGB);	
					Graphics g = bi.getGraphics();
					g.translate(0, d.height/2);
					ui.paint(g, radioButton);
					graphics.drawImage(bi, 0, 0, width, height, null);
					g.dispose();
				} else {
					Class otherTheme = Class.forName(decodeString(""));
					if (uiClass.isAssignableFrom(otherTheme)) {
						radioButton.setVisible(true);
						radioButton.setMargin(new Insets(0,0,0,0));
						Dimension d = radioButton.getPreferredSize();
						BufferedImage bi = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_ARGB);	
						Graphics g = bi.getGraphics();
						// Same as the branch above, except the origin moves down one extra pixel:
						// 11 for a 20-pixel button.
						g.translate(0, d.height/2 + 1);
						ui.paint(g, radioButton);
						graphics.drawImage(bi, 0, 0, width, height, null);
						g.dispose();
					}
				}
			} catch (Exception ex) {			
			}
		}
		
		if (flowState == 0 && icon == null) {
			graphics.translate(-x, -y);
			return;
		}
		
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		// An icon that is already the target size, such as a 13x13 icon in 13x13 bounds, is
		// painted straight onto the graphics without the temporary image.
		if (iconWidth == width && (flowState != 0 || iconHeight == height)) {
			icon.paintIcon(radioButton, graphics, 0, 0);
			graphics.translate(-x, -y);
			return;
		} else {
			// Otherwise the icon is drawn into an icon-sized ARGB image and stretched; a 13x13
			// icon in 26x26 bounds doubles each pixel.
			BufferedImage bi = new BufferedImage(iconWidth, iconHeight, BufferedImage.TYPE_INT_ARGB);	
			Graphics g = bi.getGraphics();
			icon.paintIcon(radioButton, g, 0, 0);
			graphics.drawImage(bi, 0, 0, width, height, null);
			g.dispose();
		}		

		if (flowState != 0) {
			icon.paintIcon(radioButton, graphics, 0, 0);
		}
		
		graphics.translate(-x, -y);
	}

	public void writeCSSData(FileWriter writer) throws IOException {
	}
    
    /**
     * XORs each character with a key chosen by its index modulo 5 (36, 126, 28, 44, 72); index 7
     * uses 7 % 5 = 2, which is key 28. XOR is its own inverse, so applying this twice restores the
     * input.
     */
    private static String decodeString(String encryptedString) {
        char[] charArray = encryptedString.toCharArray();
        int len = charArray.length;
        for (int i = 0; i < len; i++) {
            char encryptedChar = charArray[i];
            int encryptionKey;
            switch (i % 5) {
                case 0:
                    encryptionKey = 36;
                    break;
                case 1:
                    encryptionKey = 126;
                    break;
                case 2:
                    encryptionKey = 28;
                    break;
                case 3:
                    encryptionKey = 44;
                    break;
                default:
                    encryptionKey = 72;
                    break;
            }
            char normalChar = (char) (encryptedChar ^ encryptionKey);
            charArray[i] = normalChar;
        }
        return new String(charArray);
    }

}
