package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class CanvasEvent extends CanvasTask implements Runnable
{
  CallbackQueue queue = null;

  public CanvasEvent(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }

  public void setQueue(CallbackQueue queue)
  {
    this.queue = queue;
  }

  public abstract void propogate();

  public boolean execute()
  {
    propogate();
    return false;
  }

  public void run() {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    boolean state = this.canvas.isDestroyed();
    if (!serial) {
      if (state) {
        return;
      }

      state = MozillaLockObject.shouldPaintImmediatly();

      if (!state) {
        propogate();
        return;
      }

      state = SwingUtilities.isEventDispatchThread();
    }
    // on the Swing thread the event is posted to the queue instead of run directly
    if (state) {
      if ((!serial) && (this.queue == null)) {
        return;
      }

      this.queue.postCallback(new RunCallbackOnSwingThread(this));
      if (!serial)
        return;
    }

    propogate();
  }
}
