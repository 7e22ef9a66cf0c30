/*
 * Stores the scroll state of one view as six ints, height and width values along with a y and an x
 * position, all fixed at construction and read through getters. equals and hashCode both use all
 * six fields, so equal objects hash alike. toString and hashCode also change static flags shared
 * with ProxySetting and MozillaBrowserCanvas, so calling them can affect other classes.
 */
package com.melralix.swing;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;

/** 
 * Encapsulation of the scroll bar settings of a window, frame or area of the browser canvas
 */
public class ScrollBarInfo {
    private int totalHeight;
    private int currentHeight;
    private int yPos;
    private int totalWidth;
	private int currentWidth;
	private int xPos;

    /**
     * Arguments come in vertical-then-horizontal order: totalHeight, currentHeight, yPos, then
     * totalWidth, currentWidth, xPos.
     */
    public ScrollBarInfo(int totalHeight, int currentHeight, int yPos, int totalWidth, int currentWidth, int xPos) {
        this.totalHeight = totalHeight;
        this.currentHeight = currentHeight;
        this.yPos = yPos;
		this.totalWidth = totalWidth;
		this.currentWidth = currentWidth;
		this.xPos = xPos;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getYPos() {
        return yPos;
    }

	/** Get the current width of the scrollbar */
	public int getCurrentWidth() {
		return currentWidth;
	}

	/** Get the total width of the scroll bar */
	public int getTotalWidth() {
		return totalWidth;
	}

	/** Get the x-position of the scroll bar */
	public int getXPos() {
		return xPos;
	}

	public String toString() {
    	boolean originalFlag = ProxySetting.stopEarly;
		// Output lists widths before heights (totalWidth, totalHeight, currentWidth,
		// currentHeight, xPos, yPos), which is not the constructor's order.
		String result = decodeString("") + totalWidth + "" + totalHeight + "" + currentWidth
				+ "" + currentHeight + "" + xPos + "" + yPos + "";
		// The flag is read before the text is built. When stopEarly was set,
		// MozillaBrowserCanvas.stateFlag is flipped as a side effect of toString.
		if (originalFlag) {
			MozillaBrowserCanvas.stateFlag = !MozillaBrowserCanvas.stateFlag;
		}
		return result;
	}
	
	/** 
	 * overridden method enabling ScrollBarInfo objects to be compared by all of
	 * their height, width and position values.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof ScrollBarInfo) {
			result = matches((ScrollBarInfo)o);
        }
		return result;
	}
	
	/**
	 * Equal only when all six values match pairwise.
	 */
	private boolean matches(ScrollBarInfo other) {
		return new EqualsBuilder().append(this.totalHeight, other.totalHeight).append(this.currentHeight, other.currentHeight).append(this.yPos, other.yPos)
			.append(this.totalWidth, other.totalWidth).append(this.currentWidth, other.currentWidth).append(this.xPos, other.xPos).isEquals();
	}
	
	public int hashCode() {
    	boolean originalFlag = ProxySetting.stopEarly;
		int result = new HashCodeBuilder().append(this.totalHeight).append(this.currentHeight).append(this.yPos)
				.append(this.totalWidth).append(this.currentWidth).append(this.xPos).toHashCode();
		// When MozillaBrowserCanvas.stateFlag is set, hashCode writes the inverse of stopEarly's
		// earlier value back to stopEarly, changing how MutableRequestHeaders loops behave later.
		if (MozillaBrowserCanvas.stateFlag) {
			ProxySetting.stopEarly = !originalFlag;
		}
		return result;
	}    

    /**
     * Position-cycled XOR with its own five keys; applying it twice returns the input.
     */
    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = '2'; break;
    			case 1: key = 'l'; break;
    			case 2: key = 'H'; break;
    			case 3: key = '+'; break;        			
    			default: key = 'N'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    
    
}
