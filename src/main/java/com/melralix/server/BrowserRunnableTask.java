/*
 * Base for browser tasks whose work is a single propogate() call, run either directly or deferred.
 * run() skips destroyed canvases and propagates at once when NativeInit reports no pending work.
 * If work is pending and run() is on the Swing event thread, it hands a Listener wrapping this
 * task to the queue given to setThread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class BrowserRunnableTask extends BrowserCanvasTask
{

  public BrowserRunnableTask(MozillaBrowserCanvas mozillabrowsercanvas)
  {
    super(mozillabrowsercanvas);
    queue = null;
  }

  public void setThread(EventQueueThread callback_queue)
  {
    queue = callback_queue;
  }

  public abstract void propogate();

  void dispatch()
  {
    propogate();
  }

  public boolean execute()
  {
    propogate();
    return false;
  }

  public void run()
  {
    int i = MozillaBrowserCanvas.debugMode;
    boolean flag = canvas.isDestroyed();
    if(i == 0)
    {
      if(flag)
        return;
      flag = NativeInit.hasPendingWork();
    }
    if(i == 0)
    {
      if(!flag)
      {
        propogate();
        return;
      }
      flag = SwingUtilities.isEventDispatchThread();
    }
    if(flag)
    {
      if(i == 0 && queue == null)
        return;
      queue.enqueue(new Listener(this));
      if(i == 0)
        return;
    }
    // Reached off the event dispatch thread while work is pending, so the task propagates
    // directly.
    propogate();
  }

  EventQueueThread queue;
}
