/*
 * Keeps track of whether keyboard focus is inside one browser canvas by turning AWT focus-gained
 * events into gained and lost notifications on that canvas. eventDispatched asks isWithinCanvas
 * whether the component that just got focus belongs to the canvas. canvasFocused holds the last
 * state reported, so each change is reported once. suppressNextLoss lets a caller skip one loss
 * notification; the flag is cleared by the next focus-gain event that reaches the end of the
 * handler.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.lang.ref.WeakReference;

class FocusTracker implements AWTEventListener, WindowFocusListener
{
   /**
    * Held weakly so this listener does not keep the canvas reachable; once the canvas is
    * collected, eventDispatched ignores every event.
    */
   WeakReference canvasRef; 
   boolean active = false;
   FocusNotifier handler;
   Component lastFocused = null;
   /**
    * Last state reported to the canvas; it stops repeated notifications while focus moves between
    * components on the same side of the canvas boundary.
    */
   boolean canvasFocused = false;
   boolean suppressLostFocus = false;
   
   public FocusTracker(MozillaBrowserCanvas canvas,
         FocusNotifier notificationObj)
   {
      this.canvasRef = new WeakReference(canvas);
      this.handler = notificationObj;
   }

   void suppressNextLoss()
   {
      suppressLostFocus = true;
   }

   public void eventDispatched(AWTEvent event)
   {
      int flag = NativeMozillaLibrary.controlFlag;
      MozillaBrowserCanvas canvas = (MozillaBrowserCanvas)canvasRef.get();
      if (canvas != null && event instanceof FocusEvent)
      {
         FocusEvent focusEvent = (FocusEvent)event;
         Component source = (Component)event.getSource();
         if (focusEvent.getID() == FocusEvent.FOCUS_GAINED)
         {
            if (isWithinCanvas(source, canvas))
            {
               // Focus moved between components already inside the canvas, so there is nothing new
               // to report.
               if (canvasFocused)
                  return;
               canvasFocused = true;
               canvas.notifyFocusGained();
               if (flag == 0)
                  return;
            }
            // Focus is now outside the canvas: report the loss once, unless suppressNextLoss asked
            // for this loss to be skipped.
            if (canvasFocused && !suppressLostFocus)
            {
               canvasFocused = false;
               canvas.notifyFocusLost();
               if (flag == 0)
                  return;
            }
            suppressLostFocus = false;
         }
      }
   }

   public void windowGainedFocus(WindowEvent e)
   {
   }
   
   public void windowLostFocus(WindowEvent e)
   {
   }
   
   /**
    * Walks up from the component through its parents and reports whether the canvas is reached
    * before null. A SwingWindow is followed to its owner component instead of its parent, so a
    * window owned by something in the canvas counts as inside.
    */
   public boolean isWithinCanvas(Component component, MozillaBrowserCanvas canvas)
   {
      int flag = NativeMozillaLibrary.controlFlag;
      Component current = component;
      
      for (;;)
      {
         if (current == null || current == canvas)
            break;
         
         if (current instanceof SwingWindow)
         {
            current = ((SwingWindow)current).getOwnerComponent();
            if (flag == 0)
               continue;
         }

         current = current.getParent();
         
         if (flag != 0)
            break;
         
      }
      
      return (current == canvas);
   }
}
