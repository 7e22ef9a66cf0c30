/*
 * Thread subclass whose overridden start tears down native UI on the calling thread instead of
 * starting a new thread. All Swing windows are disposed first, then GTK is shut down on some
 * platforms.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class ShutdownThread extends Thread
{
  public void start()
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    SwingWindow.disposeAll();
    int platform = BrowserFactory.getStatus();
    // GTK is shut down only on platforms 1, 3 and 4
    if ((platform == 1) || ((!serial) && ((platform == 3) || (platform == 4))))
    {
      // killGTK receives the AWT tree lock and whether the caller is on the Swing event thread.
      NativeMozillaLibrary.killGTK(new JPanel().getTreeLock(), SwingUtilities.isEventDispatchThread());
    }
  }
}
