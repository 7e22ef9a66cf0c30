/*
 * Calls the canvas's sendKeyPressToElement with 46 for both arguments on each action; the event
 * itself is not read.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes current selection.
 */
class DeleteKeyListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   DeleteKeyListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      canvas.sendKeyPressToElement(46, 46);      
   }
}
