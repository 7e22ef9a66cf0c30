/*
 * Measures the preferred width of a default JScrollBar once at construction.
 */
package com.melralix.server.swing.theme;

import javax.swing.JScrollBar;

public class ScrollBarWidth {

	private int scrollBarWidth_;

	{
		// A no-argument JScrollBar is vertical, so its preferred width is the bar's thickness
		// under the look and feel active at construction; the value is never updated later.
		scrollBarWidth_ = new JScrollBar().getPreferredSize().width;
	}

	public int getScrollBarWidth() {
		return scrollBarWidth_;
	}

}
