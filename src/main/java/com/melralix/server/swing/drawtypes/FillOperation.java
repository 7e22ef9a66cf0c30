/*
 * Asks the stored path for its shape each time it runs and has the renderer fill it;
 * StrokeOperation draws the outline instead.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;

/**
 * Fills a path.
 */
public class FillOperation extends DrawCommand {

    private final SwingPathObject path;

    public FillOperation(SwingPathObject path) {
        this.path = path;
    }

    public void execute(Renderer renderer) {
        renderer.fillShape(path.getPath());
    }
}
