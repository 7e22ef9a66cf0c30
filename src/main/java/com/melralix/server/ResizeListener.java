package com.melralix.server;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Resizes the browser canvas.
 */
class ResizeListener implements ComponentListener
{
   /**
    * Canvas instance extending Mozilla.
    */
   private final MozillaBrowserCanvas canvas;

   /**
    * Constructor.
    *
    * @param canvas reference used to resize the canvas
    */
   ResizeListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;      
   }
   
   /**
    * @inheritDoc
    */
   public void componentHidden(ComponentEvent event)
   {
   }

   /**
    * @inheritDoc
    */
   public void componentMoved(ComponentEvent event)
   {
   }

   /**
    * @inheritDoc
    */
   public void componentResized(ComponentEvent event)
   {
      canvas.setSize(canvas.getWidth(), canvas.getHeight());
   }

   /**
    * @inheritDoc
    */
   public void componentShown(ComponentEvent event)
   {
   }
}
