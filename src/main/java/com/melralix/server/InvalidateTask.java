package com.melralix.server;

/**
 * Invokes the <code>invalidate(...)</code> method on the current <code>
 * canvas</code>.
 */
class InvalidateTask implements Runnable
{
   /**
    * The mozilla entry point.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   InvalidateTask(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void run()
   {
      canvas.invalidate();
   }   
}
