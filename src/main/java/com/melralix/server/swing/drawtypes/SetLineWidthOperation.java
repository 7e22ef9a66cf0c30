/*
 * Replaces the graphics' whole stroke with a plain BasicStroke of this width, narrowed to float; a
 * negative width makes BasicStroke throw.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

import java.awt.BasicStroke;

/**
 * Sets the width of the lines drawn next.
 */
public class SetLineWidthOperation extends DrawCommand {

    private final double width;

    public SetLineWidthOperation(double width) {
        this.width = width;
    }

    public void execute(Renderer renderer) {
        renderer.getGraphics().setStroke(new BasicStroke((float) width));
    }
}
