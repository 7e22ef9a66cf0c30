/*
 * Decides whether a mouse click with a given click count is passed on.
 */
package com.melralix.server;

import com.melralix.swing.IOptionsService;

class ClickFilter {
	private final boolean suppressSecondClick;

	ClickFilter(final boolean suppressSecondClick) {
		this.suppressSecondClick = suppressSecondClick;
	}

	public ClickFilter(final IOptionsService o) {
		this(o.isSuppressSecondClickEvent());
	}

	/**
	 * With suppression on, even counts are rejected, so counts 1 and 3 pass while 2 and 4 do not;
	 * otherwise every count passes.
	 */
	public boolean allowClick(final int clicks) {
		if (suppressSecondClick) {
			return !isEvenClick(clicks);
		}
		return true;
	}

	public boolean isEvenClick(final int clicks) {
		return (clicks % 2) == 0;
	}
}
