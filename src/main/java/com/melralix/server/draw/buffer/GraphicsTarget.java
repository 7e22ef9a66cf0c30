package com.melralix.server.draw.buffer;

import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.util.Preconditions;

import java.awt.Graphics2D;

/**
 * Represents something which graphics can be drawn into.
 */
public class GraphicsTarget {
    private final GraphicsStack graphics;
    private final int width;
    private final int height;

    public GraphicsTarget(GraphicsStack graphics, int width, int height) {
        Preconditions.requireNonNull(graphics, decode(""));
        this.graphics = graphics;
        this.width = width;
        this.height = height;
    }

    /**
     * Get the graphics into which drawing can be performed.
     */
    public Graphics2D getGraphics() {
        return graphics.top();
    }

    /**
     * Pushes a new graphics state onto the stack.
     */
    public void beginFrame() {
        graphics.push();
    }

    /**
     * Pops the current graphics state from the stack.
     */
    public void endFrame() {
        graphics.pop();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // Reverses the XOR encoding applied to the string literals.
    private static String decode(String input) {
        char[] cs = input.toCharArray();
        int n = cs.length;
        for (int i = 0; i < n; i ++) {
            int idx = i;
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 60;
            }
            cs[idx] = (char)(cs[idx] ^ key);
        }
        return new String(cs);
    }
}
