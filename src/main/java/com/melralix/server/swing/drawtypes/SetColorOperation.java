package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

import java.awt.Color;

/**
 * Sets the color following shapes are drawn and filled with.
 */
public class SetColorOperation extends DrawCommand {

    private final Color color;

    public SetColorOperation(Color color) {
        this.color = color;
    }

    public void execute(Renderer renderer) {
        // Color is immutable, so holding the reference keeps the value fixed.
        renderer.setColor2(color);
    }
}
