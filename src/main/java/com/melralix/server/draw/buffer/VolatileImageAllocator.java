package com.melralix.server.draw.buffer;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class VolatileImageAllocator implements VolatileImageFactory {
    /** Creates a compatible volatile image of the given transparency type on the given configuration. */
    public VolatileImage createVolatileImage(GraphicsConfiguration configuration, int width, int height,
                                             int transparencyType) {
        return configuration.createCompatibleVolatileImage(width, height, transparencyType);
    }
}
