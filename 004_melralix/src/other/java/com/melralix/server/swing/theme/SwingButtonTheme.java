package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingButtonTheme extends SwingBaseTheme{
	JButton button = new JButton();
	LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
	
	public SwingBaseTheme copyInstance(){
		return new SwingButtonTheme();
	}
	
	public void draw(Graphics g, SwingWindow window, int x, int y, int width, int height, int state, boolean selected){

		if(renderFlag==0){
			if(!lookAndFeel.equals(UIManager.getLookAndFeel())){
				lookAndFeel = UIManager.getLookAndFeel();
				button = new JButton();
				button.setBackground(new Color(0,0,0,0));
			}
		}
		button.getModel().setEnabled(true);
		if(renderFlag==0){
			// pressed
			if(state == 3){
				button.setSize(width, height);
				button.getModel().setPressed(true);
				button.getModel().setArmed(true);
				button.getModel().setSelected(true);
				button.getModel().setRollover(false);
				g.translate(x, y);
				try{
					button.paint(g);
				}
				catch(Exception exc){
					// ignore
				}
				g.translate(-x, -y);
				return;
			}
		}
		if(renderFlag==0){
			// rollover
			if(state == 5){
				button.setSize(width, height);
				button.getModel().setPressed(false);
				button.getModel().setArmed(false);
				button.getModel().setSelected(false);
				button.getModel().setRollover(true);
				g.translate(x, y);
				try{
					button.paint(g);
				}
				catch(Exception exc){
					// ignore
				}
				g.translate(-x, -y);
				return;
			}
		}
		if(renderFlag==0){
			// rollover
			if(state == 2){
				button.setSize(width, height);
				button.getModel().setPressed(false);
				button.getModel().setArmed(false);
				button.getModel().setSelected(false);
				button.getModel().setRollover(true);
				g.translate(x, y);
				try{
					button.paint(g);
				}
				catch(Exception exc){
					// ignore
				}
				g.translate(-x, -y);
				return;
			}
		}
		if(renderFlag==0){
			// disabled
			if(state == 4){
				button.setSize(width, height);
				button.getModel().setPressed(false);
				button.getModel().setArmed(false);
				button.getModel().setSelected(false);
				button.getModel().setRollover(false);
				button.getModel().setEnabled(false);
				g.translate(x, y);
				try{
					button.paint(g);
				}
				catch(Exception exc){
					// ignore
				}
				g.translate(-x, -y);
				return;
			}
		}
		button.setSize(width, height);
		button.getModel().setPressed(false);
		button.getModel().setArmed(false);
		button.getModel().setSelected(false);
		button.getModel().setRollover(false);
		g.translate(x, y);
		try{
			button.paint(g);
		}
		catch(Exception exc){
			// ignore
		}
		g.translate(-x, -y);
	}
}
