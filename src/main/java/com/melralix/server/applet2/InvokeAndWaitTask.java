package com.melralix.server.applet2;

/**
 * Hides the applet on the event thread before it is stopped.
 */
class InvokeAndWaitTask
  implements Runnable
{
  private final AppletInvoker invoker;

  InvokeAndWaitTask(AppletInvoker invoker)
  {
    this.invoker = invoker;
  }

  public void run()
  {
    // Only visibility changes here; stop and destroy happen elsewhere.
    AppletInvoker.getTarget(this.invoker).hideApplet();
  }
}
