/*
 * Reads the proxy bypass string from the native library; the canvas supplies only its tree lock,
 * not a native pointer.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetProxyBypassesTask extends CanvasTask
{
 public GetProxyBypassesTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  String result = 
   NativeMozillaLibrary.getProxyBypasses(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
  setResult(result);
  return false;
 }
}
