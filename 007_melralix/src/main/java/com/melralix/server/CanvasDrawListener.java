package com.melralix.server;

class CanvasDrawListener implements com.melralix.server.draw.AntiAliasPolicy
{
   private final MozillaBrowserCanvas canvas;
   
   CanvasDrawListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   public boolean shouldAntiAlias(double docComplete)
   {
      return MozillaBrowserCanvas.shouldAntiAliasFor(canvas, docComplete);
   }
}
