package com.melralix.server.applet2;

/**
 * Takes the destroyed applet out of its container, on the event thread.
 */
class InvokeLaterTask
  implements Runnable
{
  private final AppletInvoker invoker;

  InvokeLaterTask(AppletInvoker invoker)
  {
    this.invoker = invoker;
  }

  public void run()
  {
    // Runs on the event thread after the applet is destroyed.
    AppletInvoker.getTarget(this.invoker).removeFromContainer();
  }
}
