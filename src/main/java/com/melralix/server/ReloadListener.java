/*
 * Reloads the canvas on each action by calling reload with 0 as its argument; the event itself is
 * not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   ReloadListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.reload(0);
   }
}
