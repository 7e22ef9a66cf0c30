/*
 * DefaultTheme variant that paints nothing but reports a square minimum size equal to the measured
 * scroll bar width.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;

public class SizedTheme extends DefaultTheme {

	private final ScrollBarWidth scrollBar_;

	public SizedTheme(ScrollBarWidth scrollBarWidth) {
		scrollBar_ = scrollBarWidth;
	}

	@Override
	public WidgetMinimumSize getMinimumSize() {
		int width = scrollBar_.getScrollBarWidth();
		return new WidgetMinimumSize(width, width, false);
	}

}
