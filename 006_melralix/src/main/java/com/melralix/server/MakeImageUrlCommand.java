package com.melralix.server;

import java.awt.image.BufferedImage;

/**
 * Registers an image with the engine under its id, so that pages can load it.
 */
class MakeImageUrlCommand extends CanvasTask {

    private final int id;

    private final BufferedImage image;

    MakeImageUrlCommand(int id, BufferedImage image) {
        super(null);
        this.id = id;
        this.image = image;
    }

    public boolean execute() {
        NativeMozillaLibrary.makeImageUrl(id, image);
        return false;
    }
}
