/*
 * Pairs a GraphicsTarget with the Painter built for its off-screen surface, so TargetStack can
 * return that Painter when the target is popped.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.draw.paint.Painter;

public class ContextTarget extends GraphicsTarget {
   private final Painter context;

   public ContextTarget(GraphicsStack graphics, int width, int height, Painter context) {
      super(graphics, width, height);
      this.context = context;
   }

   public Painter getContext() {
      return this.context;
   }
}
