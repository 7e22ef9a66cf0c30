package com.melralix.server.applet2.js.bridge;

import com.melralix.server.util.thread.OwnerLock;

public class ThreadGate {
  private final OwnerLock dispatcher;

  public static boolean flag;
  ThreadGate(final Thread worker) {
    dispatcher = new OwnerLock();
    dispatcher.setOwner(worker);
  }

  /**
   * releases the lock owned by the worker thread.
   */
  public void release() {
    dispatcher.release();
  }

}
