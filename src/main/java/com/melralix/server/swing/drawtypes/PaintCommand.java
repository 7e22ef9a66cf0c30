package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

import java.awt.Graphics2D;

/**
 * A draw command that paints straight on the renderer's graphics.
 */
public abstract class PaintCommand extends DrawCommand {

    /**
     * The renderer's graphics is handed to paint, which draws on it or changes its state.
     */
    public void execute(Renderer renderer) {
        paint(renderer.getGraphics());
    }

    protected abstract void paint(Graphics2D graphics);
}
