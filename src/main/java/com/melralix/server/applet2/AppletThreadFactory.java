/*
 * Creates threads in the applet's thread group with the applet's loader as their context class
 * loader, so code on them loads classes through that loader. Threads are returned unstarted.
 */
package com.melralix.server.applet2;

public class AppletThreadFactory
{
  private final ThreadGroup group;
  private final ClassLoader contextClassLoader;
  // Non-zero value makes the loops that check it stop early
  public static int flowFlag;
  
  public AppletThreadFactory(ThreadGroup group, ClassLoader contextClassLoader)
  {
    this.group = group;
    this.contextClassLoader = contextClassLoader;
  }
  
  public Thread newThread(Runnable task, String name)
  {
    Thread thread = new Thread(this.group, task, name);
    thread.setContextClassLoader(this.contextClassLoader);
    return thread;
  }
}
