package com.melralix.server;

import java.awt.image.BufferedImage;

/**
 * A hook of the host program: it may supply the images the engine draws into.
 */
public interface EventHandler {

    /** The image to draw into, or null for one made here. */
    BufferedImage createImage(int width, int height, int type);
}
