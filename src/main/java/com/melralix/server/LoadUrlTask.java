package com.melralix.server;

/**
 * Calls <code>showTooltip(...)</code> on the canvas with a position and text.
 */
final class LoadUrlTask implements Runnable
{
   private final MozillaBrowserCanvas canvas;
   
   private final int x;

   private final int y;

   private final String text;

   LoadUrlTask(MozillaBrowserCanvas canvas,
		   int x, int y, String text) 
   {
      this.canvas = canvas;

      this.x = x;

      this.y = y;
      
      this.text = text;
   }

   /** @inheritDoc */
   public void run()
   {
      canvas.showTooltip(x, y, text);            
   }
}
