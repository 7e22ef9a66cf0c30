/*
 * Records draw commands into a CommandBuffer and later replays them onto a Renderer. It carries
 * the font render context, render mode and size fixed at construction. Mode and context must be
 * non-null, but the sizes are not checked.
 */
package com.melralix.server.draw;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Preconditions;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

public class DefaultDrawTarget implements DrawTarget {

    private final FontRenderContext context;

    private final CommandBuffer buffer;
    private final RenderMode mode;
    private final int width;
    private final int height;
    /**
     * Static, so every instance shares it. Each construction while MozillaBrowserCanvas.debugMode
     * is nonzero flips it, so two such constructions bring it back to its old value.
     */
    public static boolean logging = false;
    public DefaultDrawTarget(FontRenderContext context, RenderMode mode, int width, int height) {
        
        buffer = new CommandBuffer();
        Preconditions.requireNonNull(mode, decode(""));
        Preconditions.requireNonNull(context, decode(""));
        this.context = context;
        this.mode = mode;
        this.width = width;
        this.height = height;
        if(MozillaBrowserCanvas.debugMode!=0){
        	logging = !logging;	
        }        
    }

    public void addOperation(DrawCommand c) {
        buffer.add(c);
    }

    public FontRenderContext getFontRenderContext() {
        return context;
    }

    /**
     * The sub-target shares this target's font context but gets its own mode, size and a new empty
     * buffer.
     */
    public DrawTarget createSubTarget(RenderMode r, int width, int height) {
        return new DefaultDrawTarget(context, r, width, height);
    }

    public RenderMode getMode() {
        return mode;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void replay(Renderer r) {
        // Hands the renderer to the buffer, which replays the recorded commands onto it.
        buffer.replay(r);
    }

    /**
     * Same character XOR as the other decode helpers, with the five repeating keys 101, 89, 87, 42
     * and 77.
     */
    private static String decode(String s){
		final char[] ac = s.toCharArray();

    	int i = 0;
		for(char c0 : ac)
        {
            int j;
            switch(i % 5){
            	case 0: j =  101; break;
            	case 1: j =   89; break;
            	case 2: j =   87; break;
            	case 3: j =   42; break;
            	default:j =   77; break;
            } ac[i] = (char) (c0 ^ j);
            i++;
        }

        return new String(ac);
	}
}
