/*
 * Runnable that applies stored dimensions to an applet's size; AppletRunner queues it on the AWT
 * event queue, so the resize runs on that thread.
 */
package com.melralix.server.applet2;

class AppletResizeTask
  implements Runnable
{
  private final AppletInstance instance;
  private final AppletDimensions dimensions;
  private final AppletRunner runner;
  
  AppletResizeTask(AppletRunner runner, AppletInstance instance, AppletDimensions dimensions)
  {
    this.runner = runner;
    this.instance = instance;
    this.dimensions = dimensions;
  }
  
  public void run()
  {
    this.instance.resize(this.dimensions.getWidth(), this.dimensions.getHeight());
  }
}
