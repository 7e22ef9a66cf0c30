/*
 * Base for themed widget painters that are queued as draw items. Init stores a widget's window,
 * bounds, state and selection, and the Point-taking draw later replays them into the abstract draw
 * that each subclass implements. copyInstance gives callers a fresh painter of the same kind.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.DrawQueueItem;

import java.awt.Graphics;
import java.awt.Point;
import java.io.FileWriter;
import java.io.IOException;

public abstract class SwingBaseTheme extends DrawQueueItem{

	SwingWindow window;
	int x;
	int y;
	int width;
	int height;
	int state;
	boolean selected;
	
	
	public abstract void draw(Graphics g, SwingWindow window, int x, int y, int width, int height, int state, boolean selected);
	/**
	 * The default is an empty minimum size; subclasses that need one override it.
	 */
	public WidgetMinimumSize getMinimumSize(){
		return new WidgetMinimumSize();
	}
	public abstract SwingBaseTheme copyInstance();
	public void writeCSSData(FileWriter writer) throws IOException{
	}
	/**
	 * Call this before draw(Graphics, Point); until then the stored window is null and every bound
	 * is zero.
	 */
	public void Init(SwingWindow window, int x, int y, int width, int height, int state, boolean selected){
		this.window = window;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.state = state;
		this.selected = selected;
	}
	/**
	 * The mouse position is ignored; only the values stored by Init are used.
	 */
	public void draw(Graphics g, Point MousePosition){
		draw(g, window, x, y, width, height, state, selected);
	}
	
	/**** Static Variables ****/
	public static int renderFlag = 0;
}
