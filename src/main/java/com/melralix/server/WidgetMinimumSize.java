/*
 * Mutable value holder for a minimum width and height plus an override flag, with a combined
 * setter and separate accessors for each field.
 */
package com.melralix.server;

public class WidgetMinimumSize {
	/**
	 * Shared instance of 0 by 0 with override true; it is mutable, so a setter called on it
	 * changes the value seen by every user of DEFAULT.
	 */
	public static final WidgetMinimumSize DEFAULT = new WidgetMinimumSize();

	int width = 0;
	int height = 0;
	boolean override = true;

	public WidgetMinimumSize() {
	}

	public WidgetMinimumSize(int width, int height, boolean override) {
		setMinimumSize(width, height, override);
	}

	public void setMinimumSize(int width, int height, boolean override) {
		this.width = width;
		this.height = height;
		this.override = override;
	}
	
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public boolean getOverride() {
		return override;
	}
	public void setOverride(boolean override) {
		this.override = override;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
}
