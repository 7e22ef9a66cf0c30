/*
 * Creates volatile images by asking the graphics configuration directly for a compatible image of
 * the requested size and transparency.
 */
package com.melralix.server.draw.layer;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class DefaultImageFactory implements VolatileImageFactory {

    public VolatileImage createVolatileImage(GraphicsConfiguration config, int width, int height, int transparency) {
        return config.createCompatibleVolatileImage(width, height, transparency);
    }
}
