package com.melralix.server.draw.buffer;

import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.draw.target.RenderContext;

public class ContextTarget extends GraphicsTarget {
   private final RenderContext context;

   public ContextTarget(GraphicsStack graphics, int width, int height, RenderContext context) {
      super(graphics, width, height);
      this.context = context;
   }

   public RenderContext getContext() {
      return this.context;
   }
}
