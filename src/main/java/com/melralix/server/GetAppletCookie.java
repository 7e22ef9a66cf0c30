/*
 * Runs as a canvas task that asks the native library for a URL's cookie and stores it with
 * setResult; the call also gets the canvas tree lock and whether it runs on Swing's event dispatch
 * thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class GetAppletCookie extends CanvasTask
{
 String url;

 public GetAppletCookie(MozillaBrowserCanvas thisBrowser, String url)
 {
  super(thisBrowser);
  this.url = url;
 }

 public boolean execute()
 {
  setResult(NativeMozillaLibrary.getCookie(url, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
  return false;
 }
}
