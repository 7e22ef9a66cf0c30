/*
 * Paints a scroll bar by building a new JScrollBar for each call from the DrawContext's
 * orientation character, scroll values, size and disabled state. It lays the bar out and paints
 * it. On Java versions before 1.6 it also paints each child component explicitly at its own
 * position.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Graphics2DCasts;
import com.melralix.server.util.JavaVersion;

import java.awt.Component;
import java.awt.Graphics2D;

import javax.swing.JScrollBar;

class ScrollBarPainter implements Painter {

	private ScrollBarPainter() {
	}

	public void paint(Graphics2D graphics, DrawContext paintInfo) {
		boolean originalSkipChecks = Theme.skipChecks;

		int orientation = orientationOf(paintInfo);

		ScrollbarDrawInfo info1 = paintInfo.getScrollbarInfo();

		JScrollBar comp = new JScrollBar(orientation, info1.getValue(), info1.getExtent(),
			info1.getMinimum(), info1.getMaximum());

		comp.setSize(paintInfo.getWidth(), paintInfo.getHeight());

		if (paintInfo.getState().isDisabled()) {
			comp.setEnabled(false);
		}

		// Lays out the bar so its child parts have positions at the given size before painting.
		comp.doLayout();
		comp.paint(graphics);

		if (JavaVersion.current().isBefore16()) {
			paintChildren(graphics, comp);
		}

		if (MozillaBrowserCanvas.debugMode != 0) {
			Theme.skipChecks = !originalSkipChecks;
		}
	}

	private void paintChildren(Graphics2D graphics, JScrollBar comp) {
		Component[] children = comp.getComponents();

		for (int i = 0; i < children.length; i++) {
			Component child = children[i];

			// Each child gets a graphics translated to its own x and y, as its paint method draws
			// from its own origin.
			Graphics2D g2d = Graphics2DCasts.createGraphics2D(graphics);

			g2d.translate(child.getX(), child.getY());

			child.paint(g2d);

			if (Theme.skipChecks) {
				break;
			}
		}
	}

	private int orientationOf(DrawContext paintInfo) {
		// 'V' maps to a horizontal bar and 'W' to a vertical one; any other character throws
		// IllegalArgumentException.
		switch (paintInfo.getOriginX()) {
		case 'V':return JScrollBar.HORIZONTAL;
		case 'W':return JScrollBar.VERTICAL;
		default:throw new IllegalArgumentException(decode(""));
		}
	}

	ScrollBarPainter(PrivateTag tag) {
		this();
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 49;
				break;
			case 1:ca[i] ^= 24;
				break;
			case 2:ca[i] ^= 41;
				break;
			case 3:ca[i] ^= 48;
				break;
			default:ca[i] ^= 20;
			}
		}
		return new String(ca);
	}

}
