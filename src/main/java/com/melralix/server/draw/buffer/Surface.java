package com.melralix.server.draw.buffer;

import com.melralix.server.draw.surface.RenderTarget;
import com.melralix.server.util.ToStringBuilder;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A buffer into which graphics can be drawn.
 * <p>
 * A Surface can be backed by a software buffer or by a hardware buffer.
 */
public abstract class Surface extends RenderTarget {
   public static boolean debugFlag;

   public abstract int getWidth();

   public abstract int getHeight();

   public abstract Graphics2D createGraphics();

   public abstract Image getImage();

   /**
    * Flushes the underlying image.
    */
   public void flush2() {
      Image img = this.getImage();
      img.flush();
   }

   public String toString() {
      return (new ToStringBuilder(this)).append(this.getWidth(), "").append(this.getHeight(), "").append(this.getImage()).build();
   }
}
