package com.melralix.server;

public class DoAppletShowDocument extends BrowserTask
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

 public boolean task(PendingFlag pendingFlag)
 {
  NativeMozillaLibrary.doAppletShowDocument(windowId, url, target);
  return false;
 }
}
