/*
 * Calls the frame's closeFrame on each window-closing event; all other window events keep
 * WindowAdapter's empty handlers.
 */
package com.melralix.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter
{
   private final BrowserFrame frame;
   
   WindowCloseListener(BrowserFrame frame)
   {
      this.frame = frame;        
   }
   
   public void windowClosing(WindowEvent event)
   {
      frame.closeFrame();
   }   
}
