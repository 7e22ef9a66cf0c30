package com.melralix.server;

import java.awt.Component;

/**
 * Task used to display and remove components from a GUI thread.
 */
class ComponentSwapTask implements Runnable
{
   /**
    * The manager instance that owns this task instance.
    */
   private final SwingWindowManager holder;
   
   /**
    * The GUI component that will get displayed on execution of this 
    * task.
    */
   private final Component component;
   
   /**
    * Constructor.
    *
    * @param holder    the manager instance
    * @param component the component to be displayed
    */
   ComponentSwapTask(SwingWindowManager holder, Component component) 
   {
      this.holder = holder;
      this.component = component;
   }
   
   /** @inheritDoc */
   public void run() 
   {                   
      SwingWindowManager.getCanvas(holder).removeAll();
      SwingWindowManager.getCanvas(holder).add(component);
      SwingWindowManager.getCanvas(holder).repaint();
   }
}
