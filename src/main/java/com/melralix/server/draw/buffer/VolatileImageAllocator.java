package com.melralix.server.draw.buffer;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class VolatileImageAllocator implements VolatileImageFactory {
    /** Creates a compatible volatile image on the given configuration; the transparency type is ignored. */
    public VolatileImage createVolatileImage(GraphicsConfiguration configuration, int width, int height,
                                             int transparencyType) {
        return configuration.createCompatibleVolatileImage(width, height);
    }
}
