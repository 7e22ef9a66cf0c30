/*
 * Holds rendering preferences as plain fields with getters and setters: general anti-aliasing, a
 * text anti-aliasing mode, a threshold for the automatic text mode, and two smooth-scrolling
 * switches. The constructor picks the starting text mode from the static ScrollBarInfo.enabled
 * flag and from the platform code returned by BrowserFactory.getPlatform(). When
 * MozillaDOMWRSupports.enabled is set, the constructor may also flip ScrollBarInfo.enabled, so
 * building an instance changes shared state that ScrollBarInfo later reads.
 */
package com.melralix.swing;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

public class RenderingOptimization {

	/**
	 * These are the values meant for textAntiAliasing, but setTextAntiAliasing stores any int
	 * without checking it against them.
	 */
	public final static int TEXT_ANTIALIAS_OFF=0;
	public final static int TEXT_ANTIALIAS_AUTO=1;
	public final static int TEXT_ANTIALIAS_ALL=2;
	
	final int defaultThreshold = 14;
	
	boolean windowlessFlashSmoothScrolling = false;
	boolean antiAliasing;
	int textAntiAliasing;
	boolean smoothPluginScrolling;
	int antiAliasTextAutoThreshold;

	
	
	public RenderingOptimization(){		
		// The flag is read once here. With it false on platform 2 the mode is TEXT_ANTIALIAS_ALL
		// (2), and on any other platform it is TEXT_ANTIALIAS_AUTO (1). With it true the mode is
		// TEXT_ANTIALIAS_OFF (0) and antiAliasing keeps its default of false.
		boolean flag = ScrollBarInfo.enabled;
		if (!flag) {
			antiAliasing = false;
			
			if ( com.melralix.server.BrowserFactory.getPlatform() == 2 )
				textAntiAliasing = TEXT_ANTIALIAS_ALL;
			else
				textAntiAliasing = TEXT_ANTIALIAS_AUTO;
		} else
			textAntiAliasing = TEXT_ANTIALIAS_OFF;
		
		smoothPluginScrolling = false;	
		antiAliasTextAutoThreshold = defaultThreshold;

		// The toggle uses the value saved at the start, so the result is the inverse of what was
		// read before: a flag that was false becomes true.
		if (MozillaDOMWRSupports.enabled) {
			ScrollBarInfo.enabled = !flag;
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
	
	public void setWindowlessFlashSmoothScrolling(
			boolean windowlessFlashSmoothScrolling) {
		this.windowlessFlashSmoothScrolling = windowlessFlashSmoothScrolling;
	}

	public void setSmoothPluginScrolling(boolean smoothPluginScrolling) {
		this.smoothPluginScrolling = smoothPluginScrolling;
	}

	public void setAntiAliasing(boolean antiAliasing) {
		this.antiAliasing = antiAliasing;
	}

	public void setTextAntiAliasing(int textAntiAliasing) {
		this.textAntiAliasing = textAntiAliasing;
	}

	public int getAntiAliasTextAutoThreshold() {
		return antiAliasTextAutoThreshold;
	}

	public void setAntiAliasTextAutoThreshold(int antiAliasTextAutoThreshold) {
		this.antiAliasTextAutoThreshold = antiAliasTextAutoThreshold;
	}
	
}
