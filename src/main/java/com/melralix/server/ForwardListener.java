/*
 * Moves the wrapped browser canvas forward through its history by calling goForward each time the
 * action fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   ForwardListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
      
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.goForward();
   }
}
