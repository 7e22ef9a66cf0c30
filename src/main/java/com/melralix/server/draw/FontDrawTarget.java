/*
 * Collects draw commands in a DrawCommandQueue instead of painting them, and replays them later
 * onto any DrawOps. flush marks the current end of the queue as the replay point. replay then
 * sends only the commands enqueued before the last flush. The first enqueue after a replay removes
 * the commands already replayed. Sub-targets share this FontRenderContext but get their own owner,
 * size and empty queue.
 */
package com.melralix.server.draw;

import com.melralix.server.util.Preconditions;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

/**
 * <p>
 * Draw target that queues draw commands for later replay.
 * </p>
 */
public class FontDrawTarget implements DrawTarget, Renderable {
    private final FontRenderContext fontRenderContext;
    private final DrawCommandQueue commandQueue = new DrawCommandQueue();
    private final DrawOwner owner;
    private final int width;
    private final int height;

    public FontDrawTarget(FontRenderContext fontRenderContext, DrawOwner owner, int width, int height) {
        int c = ShapeDrawCommand.callDepth;
        // Owner and render context are required, while width and height are stored unchecked, so
        // zero or negative sizes pass through. ShapeDrawCommand.callDepth is raised by one only
        // when Preconditions.flag is non-zero.
        Preconditions.requireNonNull(owner, decode(""));
        Preconditions.requireNonNull(fontRenderContext, decode(""));
        
        this.fontRenderContext = fontRenderContext;
        this.owner = owner;
        this.width = width;
        this.height = height;
        if (Preconditions.flag != 0) {
            c++;
            ShapeDrawCommand.callDepth = c;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void enqueue(DrawCommand command) {
        commandQueue.enqueue(command);
    }

    /**
     * {@inheritDoc}
     */
    public FontRenderContext getFontRenderContext() {
        return fontRenderContext;
    }

    /**
     * {@inheritDoc}
     */
    public DrawTarget subTarget(DrawOwner owner, int width, int height) {
        // The new target starts with its own empty queue, and nothing from this target's queue is
        // copied into it.
        return new FontDrawTarget(fontRenderContext, owner, width, height);
    }

    /**
     * {@inheritDoc}
     */
    public DrawOwner getOwner() {
        return owner;
    }

    /**
     * {@inheritDoc}
     */
    public int getWidth() {
        return width;
    }

    /**
     * {@inheritDoc}
     */
    public int getHeight() {
        return height;
    }

    /**
     * {@inheritDoc}
     */
    public void replay(DrawOps drawOps) {
        commandQueue.replay(drawOps);
    }

    /**
     * {@inheritDoc}
     */
    public void flush() {
        // Example: after three enqueues, flush sets the replay point to 3. A fourth enqueue is
        // held back from replay until the next flush.
        commandQueue.markReplayPoint();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
