/*
 * Abstracts creating a VolatileImage of a given size and transparency type on a
 * GraphicsConfiguration, so SurfaceFactory can swap implementations.
 */
package com.melralix.server.draw.buffer;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public interface VolatileImageFactory {
    public VolatileImage createVolatileImage(GraphicsConfiguration configuration, int width,
                                              int height, int transparencyType);
}
