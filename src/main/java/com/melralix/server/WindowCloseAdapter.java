/*
 * Window listener that answers a window-closing request by calling close on the notifier it was
 * built with; other window events do nothing.
 */
package com.melralix.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter
{
   private final PopupBrowserNotifier target;
   
   WindowCloseAdapter(PopupBrowserNotifier target)
   {
      this.target = target;
   }
   
   public void windowClosing(WindowEvent e)
   {
      target.close();
   }
}
