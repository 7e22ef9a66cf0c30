package com.melralix.server;

public class LoadLibraries extends BrowserTask
{
 public LoadLibraries()
 {
  super(null);
 }

 public boolean execute()
 {
  BrowserFactory.controls.setNativeThread(Thread.currentThread());
  NativeMozillaLibrary.loadLibraries();
  return false;
 }
}
