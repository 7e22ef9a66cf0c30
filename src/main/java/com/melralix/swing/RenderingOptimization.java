package com.melralix.swing;

import com.melralix.server.MozillaBrowserCanvas;

/**
 * Holds information on certain options and settings for how we want Mozilla to
 * render and anti-alias text.
 *
 * When anti-aliasing text automatically, fonts above a certain size are not anti-aliased.
 * Set the threshold using RenderingOptimization.setAntiAliasTextAutoThreshold(int), which gives
 * the maximum font size that anti-aliasing is allowed.
 *
 */
public class RenderingOptimization {
	public static final int TEXT_ANTIALIAS_OFF = 0;
	public static final int TEXT_ANTIALIAS_AUTO = 1;
	public static final int TEXT_ANTIALIAS_ALL = 2;
	
	final int defaultThreshold=14;
	
	boolean antiAliasing;
	int textAntiAliasing;
	int antiAliasTextAutoThreshold;
	boolean windowlessFlashSmoothScrolling;
	boolean smoothPluginScrolling;

	
	public RenderingOptimization() {
		this.windowlessFlashSmoothScrolling=false;
		this.antiAliasing=false;
		// platform 2 anti-aliases all text by default
		if (com.melralix.server.BrowserFactory.getStatus()==2)
			this.textAntiAliasing=TEXT_ANTIALIAS_ALL;
		else
			this.textAntiAliasing=TEXT_ANTIALIAS_AUTO;
		this.smoothPluginScrolling=false;
		this.antiAliasTextAutoThreshold=defaultThreshold;
		if (MozillaBrowserCanvas.debugMode != 0) {
			ScrollBarInfo.callCount++;
		}
	}

	public boolean isWindowlessFlashSmoothScrolling() {
		return windowlessFlashSmoothScrolling;
	}
	
	public boolean isAntiAliasing() {
		return antiAliasing;
	}
	
	public int getTextAntiAliasing() {
		return textAntiAliasing;
	}
	
	public boolean isSmoothPluginScrolling() {
		return smoothPluginScrolling;
	}
	
	/**
	 * Set to true if you wish to enable smooth windowless flash plugin scrolling.
	 *
	 * This is not on by default.
	 * 
	 * @param value true to enable
	 */
	public void setWindowlessFlashSmoothScrolling(boolean value) {
		this.windowlessFlashSmoothScrolling=value;
	}
	
	/**
	 * Set to true to enable smooth scrolling of other plugins.
	 * @param value true to enable
	 */
	public void setSmoothPluginScrolling(boolean value) {
		this.smoothPluginScrolling=value;
	}
	
	/**
	 * Set to true if you wish to enable anti-aliasing.  It is not on by default.
	 * @param value true to enable
	 */
	public void setAntiAliasing(boolean value) {
		this.antiAliasing=value;
	}

	/**
	 * Sets how text is anti-aliased (one of the TEXT_ANTIALIAS constants).
	 * @param value the text anti-aliasing mode
	 */
	public void setTextAntiAliasing(int value) {
		this.textAntiAliasing=value;
	}
	
	/**
	 * Returns the antialias auto-threshold or the maximum font size that anti-aliasing
	 * is allowed.
	 * @return the threshold
	 */
	public int getAntiAliasTextAutoThreshold() {
		return this.antiAliasTextAutoThreshold;
	}
	
	/**
	 * Sets the antialias auto-threshold or the maximum font size that anti-aliasing
	 * is allowed.
	 * @param value the threshold
	 */
	public void setAntiAliasTextAutoThreshold(int value) {
		this.antiAliasTextAutoThreshold=value;
	}
}
