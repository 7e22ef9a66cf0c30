/*
 * Passing null to setClip removes any clip, such as one that ClipOperation set.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

/**
 * Lifts the clip.
 */
public class ResetClipOperation extends DrawCommand {

    public void execute(Renderer renderer) {
        renderer.getGraphics().setClip(null);
    }
}
