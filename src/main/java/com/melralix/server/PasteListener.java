/*
 * Pastes into the canvas by forwarding each action event to its paste method; the event itself is
 * not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   PasteListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.paste();
   }
}
