/*
 * Copies from the canvas by forwarding each action event to its copy method; the event itself is
 * not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   CopyListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.copy();
   }
   
}
