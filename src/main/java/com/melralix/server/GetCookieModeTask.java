/*
 * Reads the native cookie mode, using the canvas only for its tree lock, and stores the int boxed
 * as the result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieModeTask extends CanvasTask
{
 public GetCookieModeTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute() {
  int result = 
   NativeMozillaLibrary.getCookieMode(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
  setResult(new Integer(result));
  return false;
 }
}
