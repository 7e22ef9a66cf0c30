package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

/**
 * Restores the drawing state saved last.
 */
public class RestoreOperation extends DrawCommand {

    public void execute(Renderer renderer) {
        renderer.restore();
    }
}
