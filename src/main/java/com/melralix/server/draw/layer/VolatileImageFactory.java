/*
 * Creates a VolatileImage from a graphics configuration, a width, a height and a transparency
 * value.
 */
package com.melralix.server.draw.layer;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public interface VolatileImageFactory {

    public VolatileImage createVolatileImage(GraphicsConfiguration graphicsconfiguration, int i, int j, int k);
}
