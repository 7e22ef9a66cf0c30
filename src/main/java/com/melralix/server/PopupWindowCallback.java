/*
 * Canvas event that, when propagated, notifies the canvas's listeners that a window is closing. It
 * uses a WindowEvent built at construction, with this canvas as the popup browser.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class PopupWindowCallback extends CanvasEvent
{
  WindowEvent windowEvent = null;

  public PopupWindowCallback(MozillaBrowserCanvas canvas)
  {
    super(canvas);
    this.windowEvent = new WindowEvent(canvas);
    this.windowEvent.setPopupBrowser(canvas);
  }

  public void propogate() {
    if (((MozillaBrowserCanvas.debugMode != 0)) || (this.canvas != null)) {
      this.canvas.fireWindowClose(this.windowEvent);
    }
  }
}
