/*
 * Runs as a browser task that passes the canvas's native pointer and the activate flag to the
 * native library's browser-activation call, returning false.
 */
package com.melralix.server;

public class FocusBrowserControl extends BrowserTask
{
 boolean activate;

 public FocusBrowserControl(MozillaBrowserCanvas thisBrowser, boolean activate)
 {
  super(thisBrowser);
  this.activate = activate;
 }

 public boolean execute()
 {
  NativeMozillaLibrary.setActivateBrowser(canvas.getNativePointer(), activate);
  return false;
 }
}
