package com.melralix.server;

import javax.swing.JFrame;

class DisposeTask implements Runnable
{        
   /**
    * The frame to be disposed.
    */
   private final JFrame frame;
   
   /**
    * Constructor.
    */
   DisposeTask(JFrame frame)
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
