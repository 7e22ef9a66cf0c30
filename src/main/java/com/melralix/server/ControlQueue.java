/*
 * Runs browser tasks synchronously on the calling thread: both scheduling methods call doTask at
 * once, so each task finishes before the call returns.
 */
package com.melralix.server;

import java.util.Vector;

public class ControlQueue {

  protected static final int WAIT_TIME = 100;

  protected Vector controls;

  private PendingFlag lock = new PendingFlag();

  protected boolean lockedDown = false;
  
  protected String controlQName;



  protected Thread mozillaThread = null;

  public synchronized void lockDown() {
  }

  public synchronized void releaseLockDown() {
    lockedDown = false;
  }

  void setMozillaThread(Thread t) {
    mozillaThread = t;
  }
  public ControlQueue(String name) {
    controlQName = name;
    controls = new Vector();
  }
  public ControlQueue(String name, boolean mozThread) {
    controlQName = name;
    controls = new Vector();
  }

  public void schedule(BrowserTask task) {
    task.doTask();
  }

  /**
   * Like schedule, this runs the task immediately on the caller's thread rather than deferring it.
   */
  public void scheduleForceLater(BrowserTask task) {
    task.doTask();
  }

  public void run() {
  }
}
