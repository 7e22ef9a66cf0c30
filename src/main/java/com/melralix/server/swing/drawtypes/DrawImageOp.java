/*
 * Holds one image and, when executed, has the renderer draw it; where and how it lands is left to
 * the renderer.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

import java.awt.image.BufferedImage;

/**
 * Makes an image the source drawn with.
 */
public class DrawImageOp extends DrawCommand {

    private final BufferedImage image;

    public DrawImageOp(BufferedImage image) {
        this.image = image;
    }

    public void execute(Renderer renderer) {
        renderer.drawImage(image);
    }
}
