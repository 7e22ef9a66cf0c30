/*
 * Theme for scroll bars that paints through ScrollBarPainter and reports a square minimum size
 * equal to the measured scroll bar width.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;

public class ScrollBarTheme extends Theme {

	private final ScrollBarWidth scrollBar_;

	public ScrollBarTheme(ScrollBarWidth scrollBarWidth) {
		scrollBar_ = scrollBarWidth;
	}

	@Override
	protected Painter createPainter() {
		// The PrivateTag argument is null; that constructor just delegates to the private one.
		return new ScrollBarPainter(null);
	}

	@Override
	public WidgetMinimumSize getMinimumSize() {
		int width = scrollBar_.getScrollBarWidth();
		return new WidgetMinimumSize(width, width, false);
	}

}
