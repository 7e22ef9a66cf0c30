/*
 * Cuts from the canvas by forwarding each action event to its cut method; the event itself is not
 * read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CutListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   CutListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.cut();
   }
}
