/*
 * Runnable queued on the AWT event queue that lays out the applet and then makes it visible after
 * the runner has started it.
 */
package com.melralix.server.applet2;

class AppletShowTask
  implements Runnable
{
  private final AppletInstance instance;
  private final AppletRunner runner;
  
  AppletShowTask(AppletRunner runner, AppletInstance instance)
  {
    this.runner = runner;
    this.instance = instance;
  }
  
  public void run()
  {
    this.instance.validateApplet();
    this.instance.showApplet();
  }
}
