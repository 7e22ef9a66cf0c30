/*
 * Base for themed widget drawing that sits in the draw queue. Init stores the window, bounds,
 * state and enabled flag, and the queue's draw(Graphics, Point) passes them to the subclass's full
 * draw. By default the minimum size is empty and no CSS is written.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.DrawQueueItem;

import java.awt.Graphics;
import java.awt.Point;
import java.io.FileWriter;
import java.io.IOException;

public abstract class SwingBaseTheme extends DrawQueueItem {
	
	SwingWindow window;
	
	int x;
	int y;

	int width;
	int height;
	int state;
	boolean enabled;
	public static boolean skipDrawing = false;
	
	abstract public void draw(Graphics g, SwingWindow w, int x, int y, int width, int height, int state, boolean enabled);
	
	public WidgetMinimumSize getMinimumSize() {
		return new WidgetMinimumSize();
	}
	public void writeCSSData(FileWriter fw) throws IOException {
		
	}
	
	abstract public SwingBaseTheme copyInstance();
	
	public void Init(SwingWindow w, int x, int y, int width, int height, int state, boolean enabled) {
		this.window = w;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.state = state;
		this.enabled = enabled;
	}
	
	public void draw(Graphics g, Point o) {
		// The origin o is not applied, and the stored values come only from Init, so Init must run
		// before this item is drawn.
		draw(g, window, x, y, width, height, state, enabled);
	}
}
