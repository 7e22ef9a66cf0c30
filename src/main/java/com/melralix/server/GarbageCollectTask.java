package com.melralix.server;

/**
 * Runs finalization and garbage collection.
 */
class GarbageCollectTask implements Runnable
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
   GarbageCollectTask(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void run()
   {
      System.runFinalization();
      System.gc();      
   }   
}
