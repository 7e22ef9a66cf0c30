/*
 * Base for canvas events, which subclasses deliver in propogate. run decides whether to deliver
 * the event now or post it to an event queue thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class CanvasEvent extends BrowserCanvasTask
{
  /**
   * Queue used when the event must be posted instead of delivered directly. It stays null until
   * setThread is called.
   */
  EventQueueThread queue = null;

  public CanvasEvent(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }

  public void setThread(EventQueueThread queue)
  {
    this.queue = queue;
  }

  public abstract void propogate();

  void dispatch()
  {
    propogate();
  }

  /**
   * Nothing is delivered for a destroyed canvas. Without pending native work the event is
   * delivered at once; with pending work on the Swing thread it is queued, or dropped when no
   * queue is set.
   */
  public void run() {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    boolean state = this.canvas.isDestroyed();
    if (!serial) {
      if (state) {
        return;
      }

      state = NativeInit.hasPendingWork();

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

      this.queue.enqueue(new Listener(this));
      if (!serial)
        return;
    }

    // Off the Swing thread the event is delivered directly even while native work is pending.
    propogate();
  }
}
