package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

/**
 * Paints the current source with an alpha.
 */
public class PaintOperation extends DrawCommand {

    private final double alpha;

    private final int flags;

    public PaintOperation(double alpha, int flags) {
        this.alpha = alpha;
        this.flags = flags;
    }

    public void execute(Renderer renderer) {
        renderer.applyAlpha(alpha, flags);
    }
}
