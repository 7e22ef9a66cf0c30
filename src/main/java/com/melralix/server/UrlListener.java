/*
 * Loads the URL held by a LinkMenuItem source into the canvas. Events from other sources, and
 * items whose getLinkUrl returns null, load nothing.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UrlListener implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   UrlListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;         
   }
   
   public void actionPerformed(ActionEvent event)
   {
      if (event.getSource() instanceof LinkMenuItem)
      {
         LinkMenuItem item = (LinkMenuItem)event.getSource();
         String url = item.getLinkUrl();
         
         if (url != null)
         {
            canvas.loadURL(url);
         }
      }
   }
}
