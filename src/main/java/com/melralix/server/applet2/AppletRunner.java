/*
 * Drives one applet's life on a checked thread. Every public entry verifies the thread first. The
 * first resize creates and starts the applet, later resizes queue a size change on the AWT thread,
 * and stop hands the current instance to an AppletInvoker. The stub is created once per runner and
 * toggled active as the applet starts and stops.
 */
package com.melralix.server.applet2;

import java.awt.EventQueue;

class AppletRunner
{
  private final ThreadChecker threadChecker;
  private final ClassLoader classLoader;
  private final AppletDescriptor descriptor;
  private final AppletStubImpl stub;
  private AppletInstance instance;
  
  public AppletRunner(ThreadChecker threadChecker, ClassLoader classLoader, AppletDescriptor descriptor, AppletStubFactory stubFactory)
  {
    threadChecker.checkThread();
    this.threadChecker = threadChecker;
    this.classLoader = classLoader;
    this.descriptor = descriptor;
    this.stub = stubFactory.createStub();
  }
  
  private void createApplet(AppletContainer container, AppletDimensions dimensions)
  {
    // Steps run in order: attach, set stub, hide, size, add, init, start, then mark the stub
    // active. Showing is queued on the AWT thread through AppletShowTask, and detach runs right
    // after that task is queued.
    AppletInstance created = AppletInstance.create(loadAppletClass(), container);
    this.instance = created;
    created.attachWrapper();
    created.setStub(this.stub);
    created.hideApplet();
    created.resize(dimensions.getWidth(), dimensions.getHeight());
    created.addToContainer();
    created.initApplet();
    created.startApplet();
    this.stub.setActive(true);
    EventQueue.invokeLater(new AppletShowTask(this, created));
    created.detachWrapper();
  }
  
  public void stop()
  {
    this.threadChecker.checkThread();
    // With no applet, for example on a second stop, this does nothing.
    if (this.instance == null) {
      return;
    }
    AppletInvoker invoker = new AppletInvoker(this.instance);
    // The field is cleared before the invoker runs, so a later resize creates a fresh applet.
    this.instance = null;
    this.stub.setActive(false);
    try
    {
      invoker.runBlocking();
      invoker.pause();
      invoker.resume();
    }
    finally
    {
      // runLater is reached even when an earlier invoker step throws.
      invoker.runLater();
    }
  }
  
  public void resize(AppletContainer container, AppletDimensions dimensions)
  {
    this.threadChecker.checkThread();
    if (this.instance == null)
    {
      createApplet(container, dimensions);
      // When flowFlag is zero, a newly created applet is not resized again, since createApplet
      // already set its size.
      if (AppletThreadFactory.flowFlag == 0) {
        return;
      }
    }
    scheduleResize(dimensions);
  }
  
  private Class loadAppletClass()
  {
    try
    {
      // Loads and initializes the class through the given loader; a missing class becomes an
      // AppletException.
      Class appletClass = Class.forName(this.descriptor.getMainClassName(), true, this.classLoader);
      return appletClass;
    }
    catch (ClassNotFoundException e)
    {
      throw new AppletException(e);
    }
  }
  
  private void scheduleResize(AppletDimensions dimensions)
  {
    AppletInstance current = this.instance;
    EventQueue.invokeLater(new AppletResizeTask(this, current, dimensions));
  }
}
