/*
 * Has the renderer draw the outline of the stored path's shape, which it asks for anew on each
 * run; FillOperation fills the same kind of path instead.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;

/**
 * Draws the outline of a path.
 */
public class StrokeOperation extends DrawCommand {

    private final SwingPathObject path;

    public StrokeOperation(SwingPathObject path) {
        this.path = path;
    }

    public void execute(Renderer renderer) {
        renderer.drawShape(path.getPath());
    }
}
