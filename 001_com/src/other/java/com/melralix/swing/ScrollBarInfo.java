package com.melralix.swing;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

/**
 * Provides an abstract representation of the horizontal and vertical scroll bar position
 * information.  This will contain information as to the height and width of the scroll bar
 * (<tt>total[Height,Width]</tt>) and what the current height and width of the scroll bar
 * is (this can be the dimensions of a thumb):
 * <tt>current[Height,Width]</tt>
 *
 * Finally, the last piece of information is the position of the scroll bar - which is from 0
 * to the dimension represented by... <tt>(scrollBar == vertical ? totalHeight : totalWidth ) - (scrollBar == vertical ? currentHeight : currentWidth)</tt>
 */
public class ScrollBarInfo {
    protected int totalHeight;
    protected int currentHeight;
    protected int yPos;
    protected int totalWidth;
    protected int currentWidth;
    protected int xPos;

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

    public int getCurrentWidth() {
        return currentWidth;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public int getXPos() {
        return xPos;
    }

    public String toString() {
        String s = new StringBuffer().append(decodeString("")).append(totalWidth).append("")
                .append(totalHeight).append("").append(currentWidth).append("").append(currentHeight).append("")
                .append(xPos).append("").append(yPos).append("").toString();
        if (checkCount != 0) {
            MozillaDOMWRSupports.sharedValue++;
        }
        return s;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ScrollBarInfo)) return false;
        ScrollBarInfo info = (ScrollBarInfo)o;
        return totalWidth == info.totalWidth && 
                totalHeight == info.totalHeight && 
                currentHeight == info.currentHeight && 
                currentWidth == info.currentWidth && 
                xPos == info.xPos && 
                yPos == info.yPos;
    }

private static String decodeString(String toDecode) {
    char[] work = toDecode.toCharArray();
    for (int i = 0, n = work.length; i < n; i++) {
        
        switch (i % 5) {
            case 0: work[i] = (char)(work[i] ^ (int)25); break;
            case 1: work[i] = (char)(work[i] ^ (int)46); break;
            case 2: work[i] = (char)(work[i] ^ (int)43); break;
            case 3: work[i] = (char)(work[i] ^ (int)120); break;
            default: work[i] = (char)(work[i] ^ (int)81); break;
        }
    }

    return new String(work);
}

public static int checkCount = 0;

}
