/*
 * Fetches the native browser's selected text as the task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetSelectedTextTask extends CanvasTask
{
  private final MozillaBrowserCanvas canvas;

  GetSelectedTextTask(MozillaBrowserCanvas canvas_, MozillaBrowserCanvas canvas)
  {
    super(canvas);
    this.canvas = canvas_;
  }
  
  public boolean execute()
  {
    // Uses the inherited canvas, from the second constructor argument, not the private field that
    // shadows it.
    String result = NativeMozillaLibrary.getSelectedText(super.canvas.getNativePointer(), super.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
    setResult(result);
    return false;
  }
}
