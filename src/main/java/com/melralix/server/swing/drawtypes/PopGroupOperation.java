package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

/**
 * Ends a group: the fills pushed for it are dropped.
 */
public class PopGroupOperation extends DrawCommand {

    /**
     * A group is closed by flushing the renderer.
     */
    public void execute(Renderer renderer) {
        renderer.flush();
    }
}
