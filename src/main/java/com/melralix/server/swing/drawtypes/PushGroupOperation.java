package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.RenderMode;
import com.melralix.server.draw.Renderer;

/**
 * Starts a group drawn in the given mode.
 */
public class PushGroupOperation extends DrawCommand {

    private final RenderMode mode;

    public PushGroupOperation(RenderMode mode) {
        this.mode = mode;
    }

    /**
     * Starting a group only switches the renderer's mode.
     */
    public void execute(Renderer renderer) {
        renderer.setMode(mode);
    }
}
