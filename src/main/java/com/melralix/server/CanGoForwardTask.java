/*
 * Asks the native library whether forward navigation is possible, passing the canvas tree lock and
 * whether the caller is on the event thread, and stores the boolean result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoForwardTask extends CanvasTask
{
 public CanGoForwardTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  boolean result =
   NativeMozillaLibrary.canGoForward(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
  setResult(new Boolean(result));
  return false;
 }
}
