/*
 * Keeps an ordered list of Graphics2D objects whose last element is the active context. push
 * appends a copy made by create() of the current top, and pop disposes and removes that top, so
 * changes made after a push are dropped on the matching pop. The context given to the constructor
 * is the bottom entry and can never be popped. A pop with only that entry left throws
 * IllegalStateException.
 */
package com.melralix.server.draw.stack;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.Graphics2D;
import java.util.LinkedList;

/**
 * <p>
 * Models a Graphics2D as a stack of graphics objects, providing the ability to save and restore
 * graphics state.
 * </p>
 */
public class GraphicsStack {
    private final LinkedList stack = new LinkedList();
    
    public GraphicsStack(Graphics2D initial) {
        int c = callDepth;
        
        // The initial context becomes the bottom entry. callDepth is raised by one only when
        // MozillaBrowserCanvas.findDialogOpen is set.
        stack.addLast(initial);
        if (MozillaBrowserCanvas.findDialogOpen) {
            c++;
            callDepth = c;
        }
    }
    
    public Graphics2D top() {
        return (Graphics2D) stack.getLast();
    }

    public void push() {
        stack.addLast(top().create());
    }

    public void pop() {
        int c = callDepth;
        
        // A size of one means only the initial context remains. Removing it would leave top() with
        // nothing to return.
        if (stack.size() <= 1)
            throw new IllegalStateException(decode(""));
                
        ((Graphics2D) stack.removeLast()).dispose();
        if (c != 0) {
            MozillaBrowserCanvas.findDialogOpen = !MozillaBrowserCanvas.findDialogOpen;
        }
    }
    
    public static int callDepth;

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
