/*
 * Filter that accepts a document-completion value only when
 * MozillaBrowserCanvas.shouldAntiAliasFor agrees for this canvas.
 */
package com.melralix.server;

class CanvasDrawListener implements com.melralix.server.draw.DoubleFilter
{
   private final MozillaBrowserCanvas canvas;
   
   CanvasDrawListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   public boolean accepts(double docComplete)
   {
      return MozillaBrowserCanvas.shouldAntiAliasFor(canvas, docComplete);
   }
}
