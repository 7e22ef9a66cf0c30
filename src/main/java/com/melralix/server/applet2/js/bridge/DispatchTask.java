package com.melralix.server.applet2.js.bridge;

/**
 * A Runnable that runs the next call in the dispatcher queue.
 */
class DispatchTask implements Runnable {
  private final CallDispatcher callDispatcher;

  DispatchTask(final CallDispatcher callDispatcher) {
    this.callDispatcher = callDispatcher;
  }

  public void run() {
    callDispatcher.runNext();
  }
}
