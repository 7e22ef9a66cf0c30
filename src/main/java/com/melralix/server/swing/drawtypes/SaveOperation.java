/*
 * Pairs with RestoreOperation, which brings back the state this saves.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

/**
 * Saves the drawing state.
 */
public class SaveOperation extends DrawCommand {

    public void execute(Renderer renderer) {
        renderer.save();
    }
}
