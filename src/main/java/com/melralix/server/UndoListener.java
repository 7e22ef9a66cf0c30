/*
 * Undoes in the canvas by forwarding each action event to its undo method; the event itself is not
 * read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   UndoListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.undo();
   }
}
