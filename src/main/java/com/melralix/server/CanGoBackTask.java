/*
 * Asks the native library whether the canvas's browser can go back and stores the boolean as the
 * task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoBackTask extends CanvasTask
{
 public CanGoBackTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  boolean result = NativeMozillaLibrary.canGoBack(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
  setResult(new Boolean(result));
  return false;
 }
}
