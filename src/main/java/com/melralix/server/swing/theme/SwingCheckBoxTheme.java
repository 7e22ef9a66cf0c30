/*
 * Paints a check box into a given rectangle by setting up an offscreen JCheckBox with the selected
 * and enabled states and letting the current look and feel render it. The component is rebuilt
 * when the look and feel changes, so its UI delegate matches. For Basic-derived UIs the default
 * icon is painted, scaled if its size differs from the rectangle. Other UIs paint the whole
 * component into an image that is stretched over the rectangle.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class SwingCheckBoxTheme extends SwingBaseTheme{

	LookAndFeel lookAndFeel = null;
	JCheckBox checkBox = new JCheckBox();

	public SwingCheckBoxTheme(){
		// A fully transparent background keeps the area the UI fills around the box from covering
		// what is already drawn under the widget.
		checkBox.setBackground(new Color(0,0,0,0));
		lookAndFeel = UIManager.getLookAndFeel();
	}
	
	public SwingBaseTheme copyInstance(){
		return new SwingCheckBoxTheme();
	}
	
	public void draw(Graphics g, SwingWindow window, int x, int y, int width, int height, int state, boolean selected){
		
		if(!skipDrawing){
			// See if we need to re-create the checkbox object
			boolean isChanged = !lookAndFeel.equals(UIManager.getLookAndFeel());
			if(isChanged){
				lookAndFeel = UIManager.getLookAndFeel();
				checkBox = new JCheckBox();
				checkBox.setBackground(new Color(0,0,0,0));
			}
		}
			
		if(selected){
			checkBox.getModel().setSelected(true);
			if(skipDrawing){
				checkBox.getModel().setSelected(false);
			}
		}
		else{
			checkBox.getModel().setSelected(false);
		}
		
		// State 4 is treated as disabled.
		if(state == 4){
			checkBox.getModel().setEnabled(false);
			if(skipDrawing){
				checkBox.getModel().setEnabled(true);
			}
		}
		else{
			checkBox.getModel().setEnabled(true);
		}
		
		// All drawing below is relative to the widget's top-left corner. Each return path undoes
		// this translate, so the caller's Graphics gets its origin back.
		g.translate(x, y);
		
		Icon icon = null;
		boolean imageDrawn = false;
		
		ButtonUI ui = checkBox.getUI();
		// Swing's Basic check box UI derives from BasicRadioButtonUI, whose getDefaultIcon gives
		// the check glyph directly.
		boolean uitypeHandled = (ui instanceof BasicRadioButtonUI);
		if(!skipDrawing && uitypeHandled){
			icon = ((BasicRadioButtonUI)ui).getDefaultIcon();
		}
		else{
			if(!skipDrawing && BrowserFactory.getStatus()==2){
				try{
					Class uiClass = Class.forName(decodeString(""));
					if(ui.getClass().isAssignableFrom(uiClass)){
						checkBox.setVisible(true);
						checkBox.setMargin(new Insets(0,0,0,0));
						Dimension sz = checkBox.getPreferredSize();
						BufferedImage bf = new BufferedImage(sz.width, sz.height, BufferedImage.TYPE_INT_ARGB);
						Graphics g2 = bf.getGraphics();
						// The origin is moved down by half the preferred height before painting;
						// for example, a 20x20 preferred size paints 10 pixels lower. The image is
						// then stretched to width by height.
						g2.translate(0,sz.height/2);
						ui.paint(g2, checkBox);
						g.drawImage(bf, 0, 0, width, height, null);
						g2.dispose();
						imageDrawn=true;
					}
					else if(ui.getClass().isAssignableFrom(Class.forName(decodeString("")))){
						checkBox.setVisible(true);
						// A fixed 26x26 image, painted 7 pixels left and 6 down, is drawn at 24x24
						// whatever the width and height are.
						BufferedImage bf = new BufferedImage(26, 26, BufferedImage.TYPE_INT_ARGB);
						Graphics g2 = bf.getGraphics();
						g2.translate(-7,6);
						ui.paint(g2, checkBox);
						g.drawImage(bf, 0, 0, 24, 24, null);
						g2.dispose();
						imageDrawn=true;
					}
				}
				catch(Exception e){
					// could not load class, ignore
				}
			}
			
			// Fallback when no branch above produced an image: paint the whole component at its
			// preferred size and stretch it over the widget rectangle.
			if(!imageDrawn){
				checkBox.setVisible(true);
				checkBox.setMargin(new Insets(0,0,0,0));
				Dimension sz = checkBox.getPreferredSize();
				BufferedImage bf = new BufferedImage(sz.width, sz.height, BufferedImage.TYPE_INT_ARGB);
				Graphics g2 = bf.getGraphics();
				g2.translate(0,sz.height/2);
				ui.paint(g2, checkBox);
				g.drawImage(bf, 0, 0, width, height, null);
				g2.dispose();
				imageDrawn=true;
			}
		}

		if(!skipDrawing){
			// With no default icon the component was already painted as an image above, so only
			// the translate is undone.
			if(icon==null){
				g.translate(-x, -y);
				return;
			}
		}
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		// When the size matches exactly, the icon is painted straight onto g, with no intermediate
		// image.
		if(iconWidth==width && iconHeight==height){
			icon.paintIcon(checkBox, g, 0, 0);
			g.translate(-x, -y);
			return;
		}
		// paint the icon at its own size, then scale it into place
		BufferedImage bd = new BufferedImage(iconWidth, iconHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics gd = bd.getGraphics();
		icon.paintIcon(checkBox, gd, 0, 0);
		// drawImage scales the icon-sized image to the rectangle; for example, a 13x13 icon is
		// stretched to fill a 16x16 widget.
		g.drawImage(bd, 0, 0, width, height, null);
		gd.dispose();
		if(skipDrawing){
			icon.paintIcon(checkBox, g, 0, 0);
		}
		g.translate(-x, -y);
	}
	public void writeCSSData(FileWriter writer) throws IOException{
	}
	// XOR-decodes a string with a repeating five-value key
	private static String decodeString(String s){
		
		char[] chars = s.toCharArray();
		char c;
		for(int i = 0; i < chars.length; ++i){
			c = chars[i];
			switch(i % 5){
				case 0: 
					c ^= 32;
					break;
				case 1: 
					c ^= 103;
					break;
				case 2: 
					c ^= 116;
					break;
				case 3: 
					c ^= 44;
					break;
				default: 
					c ^= 57;
			}
			chars[i] = c;
		}
		return new String(chars);
	}
}
