/*
 * Callback that returns a BufferedImage for a requested width, height and image type.
 */
package com.melralix.server;

import java.awt.image.BufferedImage;

public interface ImageProvider {
   BufferedImage getImage(int width, int height, int imageType);
}
