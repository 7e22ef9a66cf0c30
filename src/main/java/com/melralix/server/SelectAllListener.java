/*
 * Selects everything in the canvas by forwarding each action event to its selectAll method; the
 * event itself is not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   SelectAllListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.selectAll();
   }
}
