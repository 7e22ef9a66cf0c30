package com.melralix.server;

class DisposeTask implements Runnable
{        
   /**
    * The frame to be disposed.
    */
   private final BrowserFrame frame;
   
   /**
    * Constructor.
    */
   DisposeTask(BrowserFrame frame)
   {
      this.frame = frame;
   }
   
   /**
    * @inheritDoc
    */
   public void run()
   {
      frame.dispose();          
   }
}
