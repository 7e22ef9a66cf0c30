package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindInPageListener implements ActionListener
{    
   /**
    * The mozilla entry point.
    */
   private final MozillaBrowserCanvas canvas;
      
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   FindInPageListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void actionPerformed(ActionEvent event)
   {      
      canvas.findInPage(MozillaBrowserCanvas.getFindTextField(canvas).getText(), 
          MozillaBrowserCanvas.getSearchBackwardBox(canvas).isSelected(), 
             MozillaBrowserCanvas.getWholeWordBox(canvas).isSelected(), 
                MozillaBrowserCanvas.getCaseSensitiveBox(canvas).isSelected());            
   }
}
