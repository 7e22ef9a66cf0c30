package com.melralix.server;


import java.awt.Component;

import javax.swing.SwingUtilities;

class SwingWindowManager 
{
   /**
    * This mozilla SWING instance.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * The SWING window to be managed.
    */
   private volatile Component window;
   
   /**
    * Constructor, requires an instance of the canvas.
    *
    * @param canvas the Mozilla SWING canvas
    */
   SwingWindowManager(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * Sets the window shown by <code>showWindow()</code>.
    *
    * @param window the SWING window
    */
   public void setWindow(Component window)
   {
      this.window = window;        
   }
   
   /**
    * Shows the specified component on the event dispatch thread.
    *
    * @param component the GUI component to be shown
    */
   public void showComponent(Component component)
   {
      SwingUtilities.invokeLater(new ComponentSwapTask(this, component));
   }
   
   /**
    * Shows the mozilla window on the event dispatch thread.
    */
   public void showWindow()
   {
      showComponent(window);
   }
   
   /**
    * @param manager the manager
    * @return the canvas of the manager
    */
   static MozillaBrowserCanvas getCanvas(SwingWindowManager manager)
   {
      return manager.canvas;
   }
}
