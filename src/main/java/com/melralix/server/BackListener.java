/*
 * Moves the wrapped browser canvas back through its history by calling goBack each time the action
 * fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   BackListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.goBack();
   }
}
