/*
 * Hands the renderer's graphics to the stored path, which applies the clip to them;
 * ResetClipOperation lifts it again.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;

/**
 * Limits drawing to a path.
 */
public class ClipOperation extends DrawCommand {

    private final SwingPathObject path;

    public ClipOperation(SwingPathObject path) {
        this.path = path;
    }

    public void execute(Renderer renderer) {
        path.clip(renderer.getGraphics());
    }
}
