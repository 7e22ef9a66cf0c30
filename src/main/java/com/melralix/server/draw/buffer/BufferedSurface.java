/*
 * Adapts a BufferedImage to the Surface API as the software-backed option, forwarding size
 * queries, graphics creation and image access to it.
 */
package com.melralix.server.draw.buffer;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

class BufferedSurface extends Surface {
   private final BufferedImage image;

   public BufferedSurface(BufferedImage image) {
      this.image = image;
   }

   public int getWidth() {
      return this.image.getWidth();
   }

   public int getHeight() {
      return this.image.getHeight();
   }

   public Graphics2D createGraphics() {
      // Each call creates a new Graphics2D that draws into the same image pixels.
      return this.image.createGraphics();
   }

   public Image getImage() {
      return this.image;
   }
}
