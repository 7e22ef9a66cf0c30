/*
 * Has the renderer draw another draw target at offset x, y, so one list of draw commands can
 * include another; the offsets stay unrounded doubles until the renderer uses them.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.Renderer;

/**
 * Draws what another draw target holds at an offset.
 */
public class SetSourceOperation extends DrawCommand {

    private final DrawTarget source;

    private final double x;

    private final double y;

    public SetSourceOperation(DrawTarget source, double x, double y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    public void execute(Renderer renderer) {
        renderer.drawSubTarget(source, x, y);
    }
}
