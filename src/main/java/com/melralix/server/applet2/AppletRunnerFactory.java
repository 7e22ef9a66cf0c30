/*
 * Holds the loader, descriptor and stub factory shared by the runners it makes, so a runner can be
 * built later once a ThreadChecker is available; AppletRunner's constructor checks the thread
 * straight away.
 */
package com.melralix.server.applet2;

class AppletRunnerFactory
{
  private final ClassLoader classLoader;
  private final AppletDescriptor descriptor;
  private final AppletStubFactory stubFactory;
  
  public AppletRunnerFactory(ClassLoader classLoader, AppletDescriptor descriptor, AppletStubFactory stubFactory)
  {
    this.classLoader = classLoader;
    this.descriptor = descriptor;
    this.stubFactory = stubFactory;
  }
  
  public AppletRunner createRunner(ThreadChecker threadChecker)
  {
    return new AppletRunner(threadChecker, this.classLoader, this.descriptor, this.stubFactory);
  }
}
