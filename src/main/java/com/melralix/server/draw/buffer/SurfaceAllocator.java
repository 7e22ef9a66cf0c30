/*
 * Holds one request's factory, configuration, size and RenderMode and turns them into either a
 * hardware VolatileSurface or a software BufferedSurface. The image type chosen depends only on
 * whether the mode is transparent.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.util.Preconditions;
import com.melralix.server.draw.RenderMode;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;

class SurfaceAllocator {
   private final VolatileImageFactory imageFactory;
   private final GraphicsConfiguration configuration;
   private final int width;
   private final int height;
   private final RenderMode bufferingPolicy;

   public SurfaceAllocator(VolatileImageFactory imageFactory, GraphicsConfiguration configuration, int width, int height, RenderMode bufferingPolicy) {
      boolean debug = Surface.debugFlag;
      this.imageFactory = imageFactory;
      this.configuration = configuration;
      this.width = width;
      this.height = height;
      this.bufferingPolicy = bufferingPolicy;
      if (Preconditions.flag != 0) {
         Surface.debugFlag = !debug;
      }
   }

   public Surface allocateVolatile() {
      return new VolatileSurface(this.createVolatileImage());
   }

   private VolatileImage createVolatileImage() {
      // Here the values are java.awt.Transparency constants, so a transparent mode gets
      // TRANSLUCENT (3) and any other mode gets OPAQUE (1).
      int type = this.chooseImageType(3, 1);
      return this.imageFactory.createVolatileImage(this.configuration, this.width, this.height, type);
   }

   public Surface allocateBuffered() {
      return new BufferedSurface(this.createBufferedImage());
   }

   private BufferedImage createBufferedImage() {
      // Here the values are BufferedImage types, so a transparent mode gets TYPE_INT_ARGB (2) with
      // an alpha channel, and any other mode gets TYPE_INT_RGB (1).
      int type = this.chooseImageType(2, 1);
      return new BufferedImage(this.width, this.height, type);
   }

   private int chooseImageType(int alphaType, int defaultType) {
      return this.bufferingPolicy.isTransparent()?alphaType:defaultType;
   }
}
