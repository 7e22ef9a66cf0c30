/*
 * Collects DrawCommand objects in a CommandBuffer instead of drawing them, then replays them onto
 * a DrawSurface through playback. Each target has its own bounds, width and height, plus a
 * FontRenderContext for measuring text. createSubTarget makes a child that shares that context but
 * has a new, separate buffer.
 */
package com.melralix.server.draw;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.drawtypes.DrawCommand;
import com.melralix.server.util.Checks;

import java.awt.font.FontRenderContext;

public class RecordingDrawTarget implements DrawTarget, Renderable
{
    private final FontRenderContext fontContext;
    private final CommandBuffer commandBuffer;
    private final DrawOffset bounds;
    private final int width;
    private final int height;

    /**
     * Bounds and font context pass Checks.checkNotNull. Width and height are stored as given with
     * no range check, so zero or negative sizes are accepted.
     */
    public RecordingDrawTarget(FontRenderContext fontContext, DrawOffset bounds,
                               int width, int height)
    {
        boolean debugFlag = TextRun.debugFlag;
        this.commandBuffer = new CommandBuffer();
        Checks.checkNotNull(bounds, decode(""));
        Checks.checkNotNull(fontContext, decode(""));
        this.fontContext = fontContext;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        if (MozillaBrowserCanvas.debugMode != 0)
        {
            TextRun.debugFlag = !debugFlag;
        }
    }

    public void append(DrawCommand command)
    {
        this.commandBuffer.append(command);
    }

    public FontRenderContext getFontRenderContext()
    {
        return this.fontContext;
    }

    /**
     * Commands appended to the child go into its own buffer, so this target's playback does not
     * replay them.
     */
    public DrawTarget createSubTarget(DrawOffset bounds, int width, int height)
    {
        return new RecordingDrawTarget(this.fontContext, bounds, width, height);
    }

    public DrawOffset getBounds()
    {
        return this.bounds;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    public void playback(DrawSurface surface)
    {
        this.commandBuffer.replay(surface);
    }

    /**
     * Calls markExecuted on the existing buffer instead of replacing it, so the same buffer keeps
     * taking appends afterwards.
     */
    public void clearCommands()
    {
        this.commandBuffer.markExecuted();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // Each character is XORed with one of five keys chosen by its index modulo 5.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 121;
                break;
            case 1:
                key = 11;
                break;
            case 2:
                key = 30;
                break;
            case 3:
                key = 10;
                break;
            default:
                key = 4;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
