package com.melralix.server;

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
  setResult(NativeMozillaLibrary.appletGetCookie(url));
  return false;
 }
}
