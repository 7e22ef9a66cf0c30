/*
 * Runs as a canvas task that hands the window id, URL and target string to the native library's
 * show-document call; execute then returns false.
 */
package com.melralix.server;

public class DoAppletShowDocument extends CanvasTask
{
 int windowId;
 String url;
 String target;

 public DoAppletShowDocument(MozillaBrowserCanvas thisBrowser, int windowId, String url, String target)
 {
  super(thisBrowser);
  this.windowId = windowId;
  this.url = url;
  this.target = target;
 }

 public boolean execute()
 {
  NativeMozillaLibrary.doAppletShowDocument(windowId, url, target);
  return false;
 }
}
