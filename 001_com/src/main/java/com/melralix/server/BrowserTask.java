package com.melralix.server;

abstract class BrowserTask
{
  MozillaBrowserCanvas canvas;

  public BrowserTask(MozillaBrowserCanvas mozillabrowsercanvas)
  {
    canvas = mozillabrowsercanvas;
  }

  public abstract boolean task(PendingFlag pendingflag);

  public String getName()
  {
    return getClass().getName();
  }

  public void doTask()
  {
    task(null);
  }
}
