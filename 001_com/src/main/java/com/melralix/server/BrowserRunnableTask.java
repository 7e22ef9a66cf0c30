package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class BrowserRunnableTask extends BrowserTask
  implements Runnable
{

  public BrowserRunnableTask(MozillaBrowserCanvas mozillabrowsercanvas)
  {
    super(mozillabrowsercanvas);
    queue = null;
  }

  public void setQueue(CallbackQueue callback_queue)
  {
    queue = callback_queue;
  }

  public abstract void propogate();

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
      flag = MozillaLockObject.shouldPaintImmediatly();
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
      queue.postCallback(new RunCallbackOnSwingThread(this));
      if(i == 0)
        return;
    }
    propogate();
  }

  CallbackQueue queue;
}
