/*
 * Prints uncaught exceptions from the group's threads to System.err. When debugMode is 0, a
 * ThreadDeath, the error that Thread.stop raises, is dropped silently.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

public class AppletThreadGroup
  extends ThreadGroup
{
  public AppletThreadGroup(String string)
  {
    super(string);
  }
  
  public AppletThreadGroup(ThreadGroup threadGroup, String string)
  {
    super(threadGroup, string);
  }
  
  public void uncaughtException(Thread t, Throwable e)
  {
    Throwable e1 = e;
    if (MozillaBrowserCanvas.debugMode == 0)
    {
      if ((e1 instanceof ThreadDeath)) {
        return;
      }
      e1 = e;
    }
    e1.printStackTrace(System.err);
  }
}
