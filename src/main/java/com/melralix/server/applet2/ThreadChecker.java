package com.melralix.server.applet2;

import com.melralix.server.util.threads.WrongThreadException;

/**
 * Holds the thread that made it; an applet runner may only be used from that thread.
 */
class ThreadChecker
{
  /**
   * Captured at construction; WorkerTask builds this on the loop thread, so that thread is the
   * owner.
   */
  private final Thread owner = Thread.currentThread();

  public void checkThread()
  {
    Thread current = Thread.currentThread();
    // Identity check; any other thread gets a WrongThreadException naming both threads.
    if (current != owner) {
      throw new WrongThreadException(current, owner);
    }
  }
}
