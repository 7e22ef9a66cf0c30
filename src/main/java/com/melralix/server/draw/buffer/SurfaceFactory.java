/*
 * Produces a Surface for a configuration, size and RenderMode by trying a volatile image first and
 * falling back to a BufferedImage. The public constructor uses the shared ReflectiveImageFactory
 * instance.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.draw.RenderMode;

import java.awt.GraphicsConfiguration;

public class SurfaceFactory {
   private final VolatileImageFactory allocator;

   public SurfaceFactory() {
      this(ReflectiveImageFactory.getInstance());
   }

   SurfaceFactory(VolatileImageFactory allocator) {
      this.allocator = allocator;
   }

   public Surface createSurface(GraphicsConfiguration configuration, int width, int height, RenderMode policy) {
      SurfaceAllocator surfaceAllocator = new SurfaceAllocator(this.allocator, configuration, width, height, policy);
      // Any RuntimeException or OutOfMemoryError from volatile allocation is swallowed in favour
      // of the buffered path; failures in that path propagate.
      try {
         return surfaceAllocator.allocateVolatile();
      } catch (OutOfMemoryError | RuntimeException error) {
         // fall back to a software image below
      }

      return surfaceAllocator.allocateBuffered();
   }
}
