/*
 * Wraps a GraphicsStack together with fixed x and y offsets. Drawing goes to the top of the stack,
 * and save and restore push and pop it.
 */
package com.melralix.server.draw.layer;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.support.Preconditions;

import java.awt.Graphics2D;

public class Layer {

    private final GraphicsStack target;
    private final int x;
    private final int y;
    /**
     * Static count shared by all layers. It is raised only by constructions made while
     * MozillaBrowserCanvas.debugMode is nonzero, and LayerFactory reads it.
     */
    public static int obinstanceCount;
    public Layer(GraphicsStack target, int x, int y) {
    	 int number = obinstanceCount;
        Preconditions.requireNonNull(target, decode(""));
        this.target = target;
        this.x = x;
        this.y = y;
        // The count is read before the null check but written only at the end. A construction that
        // fails the check therefore leaves it unchanged.
        if(MozillaBrowserCanvas.debugMode!=0){ number++;obinstanceCount = number;}
    }

    public Graphics2D getGraphics() {
        return target.top();
    }

    public void save() {
        target.push();
    }

    public void restore() {
        target.pop();
    }

    public int getOffsetX() {
        return x;
    }

    public int getOffsetY() {
        return y;
    }
    
    /**
     * Five-key repeating character XOR, with the keys 96, 104, 109, 55 and 119.
     */
    private static String decode(String s){
		final char[] ac = s.toCharArray();

    	int i = 0;
		for(char c0 : ac)
        {
            int j;
            switch(i % 5){
            	case 0: j =  96; break;
            	case 1: j = 104; break;
            	case 2: j = 109; break;
            	case 3: j =  55; break;
            	default:j = 119;break;
            } ac[i] = (char) (c0 ^ j);
            i++;
        }

        return new String(ac);
	}
}
