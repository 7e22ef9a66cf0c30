/*
 * Stops loading in the canvas by forwarding each action event to its stopLoad method; the event
 * itself is not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopLoadListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   StopLoadListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.stopLoad();
   }
}
