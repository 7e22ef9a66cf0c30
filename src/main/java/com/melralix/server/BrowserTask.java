/*
 * Base for tasks bound to a browser canvas; doTask runs execute and discards its boolean result,
 * and getName reports the runtime class name.
 */
package com.melralix.server;

abstract class BrowserTask
{
  MozillaBrowserCanvas canvas;

  public BrowserTask(MozillaBrowserCanvas mozillabrowsercanvas)
  {
    canvas = mozillabrowsercanvas;
  }

  public abstract boolean execute();

  public String getName()
  {
    return getClass().getName();
  }

  public void doTask()
  {
    execute();
  }
}
