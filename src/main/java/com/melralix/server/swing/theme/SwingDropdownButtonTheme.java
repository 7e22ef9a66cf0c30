/*
 * Paints the arrow button of a drop-down list by borrowing the JButton that a freshly made
 * JComboBox holds as a child, so the button matches the current look and feel. The button is
 * located again whenever the look and feel changes. For two specific UI classes the button is
 * given a fixed size, painted into an offscreen image cropped to its right part, and scaled onto
 * the rectangle. Any other UI, or any failure, paints the button directly at the rectangle's size.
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
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class SwingDropdownButtonTheme extends SwingBaseTheme{

	JButton button;
	LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
	/**
	 * The combo box that owns the borrowed button; it is replaced on each locateButton call.
	 */
	JComboBox comboBox;
	
	public SwingDropdownButtonTheme(){
		button = locateButton();
	}
	public SwingBaseTheme copyInstance(){
		return new SwingDropdownButtonTheme();
	}
	public JButton locateButton(){
		JButton button=null;

		// use the arrow button of a fresh combo box
		comboBox = new JComboBox();
		Component[] child = comboBox.getComponents();
		// If the combo box has several JButton children, the last one wins; if it has none, the
		// method returns null.
		for(int i=0;i<child.length;i++){
			if(child[i] instanceof JButton){
				button = (JButton)child[i];
			}
		}
		if(lookAndFeel.getName().equals(decodeString(""))){
			if(System.getProperty(decodeString("")).startsWith(decodeString(""))){
				if(button!=null){
					button.setMargin(new Insets(0,0,0,0));
				}
			}
		}

		return button;
	}
	public void draw(Graphics g, SwingWindow window, int x, int y, int width, int height, int state, boolean selected){
	
		// See if we need to re-create the button object
		if(!skipDrawing){
			boolean isChanged = !lookAndFeel.equals(UIManager.getLookAndFeel());
			if(isChanged){
				lookAndFeel = UIManager.getLookAndFeel();
				button = locateButton();
			}
			// Moves to the widget origin; this is undone at the end of draw.
			g.translate(x, y);
			button.setVisible(true);
		}

		ButtonUI ui = button.getUI();
		try{
				
			boolean uitypeHandled = ui.getClass().isAssignableFrom(Class.forName(decodeString("")));
			if(!skipDrawing && uitypeHandled){
				
				button.setMargin(new Insets(0,0,0,0));
				// A 44x18 button gives a 22x18 image. The translate of 22 left keeps only the
				// right half, where the arrow sits, and that half is then stretched to width by
				// height.
				button.setSize(44,18);
				BufferedImage bd = new BufferedImage(button.getWidth()/2, button.getHeight(), BufferedImage.TYPE_INT_ARGB);
				Graphics g2 = bd.getGraphics();
				// draw only the right half of the button
				g2.translate(-(button.getWidth()/2),0);
				button.paint(g2);
				g.drawImage(bd, 0, 0, width, height, null);
				g2.dispose();
				
			}
			else{
				if(!skipDrawing){
					uitypeHandled=ui.getClass().isAssignableFrom(Class.forName(decodeString("")));
				}
				if(uitypeHandled){
					
					button.setMargin(new Insets(0,0,0,0));
					button.setSize(44,22);
					// A 26x26 image with the button shifted 22 left holds the button's right 22
					// columns and 4 blank ones. It is drawn at a fixed 20x20, whatever the width
					// and height are.
					BufferedImage bd = new BufferedImage(26, 26, BufferedImage.TYPE_INT_ARGB);
					Graphics g2 = bd.getGraphics();
					g2.translate(-22,0);
					button.paint(g2);
					g.drawImage(bd, 0, 0, 20, 20, null);
					g2.dispose();
						
					if(skipDrawing){
						button.setSize(width, height);
						button.paint(g);
					}
				}
				else{
					// any other UI
					button.setSize(width, height);
					button.paint(g);
				}
			}
		}
		catch(Exception e){
			// fall back to painting the button directly
			button.setSize(width, height);
			button.paint(g);
		}
		g.translate(-x, -y);
	}
	// XOR-decodes a string with a repeating five-value key
	private static String decodeString(String s){
		
		char[] chars = s.toCharArray();
		char c;
		for(int i = 0; i < chars.length; ++i){
			c = chars[i];
			switch(i % 5){
				case 0: 
					c ^= 70;
					break;
				case 1: 
					c ^= 47;
					break;
				case 2: 
					c ^= 18;
					break;
				case 3: 
					c ^= 6;
					break;
				default: 
					c ^= 96;
			}
			chars[i] = c;
		}
		return new String(chars);
	}
}
