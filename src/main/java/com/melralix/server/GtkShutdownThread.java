/*
 * Overrides start so that the calling thread itself does the work and no new thread runs. It
 * disposes all Swing windows, and for factory status 1, 3 or 4 it asks the native library to kill
 * GTK. That call receives the AWT tree lock and whether the caller is the event dispatch thread.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class GtkShutdownThread extends Thread {
   public void start() {
      SwingWindow.disposeAll();

      int platform = BrowserFactory.getStatus();
      if (platform == 1
         || platform == 3
         || platform == 4) {
         NativeMozillaLibrary.killGTK(
            new JPanel().getTreeLock(),
            SwingUtilities.isEventDispatchThread()
         );
      }
   }
}
