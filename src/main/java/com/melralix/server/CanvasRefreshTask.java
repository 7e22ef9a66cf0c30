package com.melralix.server;

/**
 * Calls <code>MozillaBrowserCanvas.destroyInstance(...)</code> for the
 * canvas.
 */  
class CanvasRefreshTask implements Runnable 
{
   /**
    * Instance used to invoke method <code>destroyInstance(...)</code>.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor.
    *
    * @param canvas the canvas passed to <code>destroyInstance(...)</code>
    */
   CanvasRefreshTask(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void run()
   {       
      MozillaBrowserCanvas.destroyInstance(canvas);
   }      
}
