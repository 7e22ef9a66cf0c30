/*
 * Runs with no canvas, marking the current thread as the Mozilla thread before loading native
 * libraries with the factory's configuration.
 */
package com.melralix.server;

public class LoadLibraries extends BrowserTask
{
 public LoadLibraries()
 {
  super(null);
 }

 public boolean execute()
 {
  NativeMozillaLibrary.setMozillaThread();
  NativeMozillaLibrary.loadLibraries(BrowserFactory.loadConfiguration);
  return false;
 }
}
