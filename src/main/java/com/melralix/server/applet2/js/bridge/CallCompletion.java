/*
 * Holds one call's outcome, shared between the thread that runs the call and the thread that waits
 * for it, with the given monitor guarding both the result and the done flag. complete stores the
 * result and wakes all waiters under that monitor. isDone and getResult must be called while
 * already holding the lock. belongsTo lets a queue confirm that a completion was made with its own
 * monitor.
 */
package com.melralix.server.applet2.js.bridge;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.MonitorGuarded;

/**
 * the completion state and result of a call.
 */
class CallCompletion {
  private final MonitorGuarded monitor;
  private CallResult result;
  private boolean done;

  CallCompletion(final MonitorGuarded monitor) {
    this.result = null;
    this.monitor = monitor;
    done = false;
  }

  /**
   * set the result. the result can
   * also be a failed result.
   */
  public void complete(final CallResult result) {
    final boolean b = ThreadGate.flag;
    
    synchronized(monitor) {
      this.result = result;
      done = true;
      monitor.notifyAll();
    }
    
    if (MozillaBrowserCanvas.debugMode != 0) {
      ThreadGate.flag = !b;
    }
  }

  public boolean isDone() {
    monitor.assertHoldsLock();
    return done;
  }

  public CallResult getResult() {
    monitor.assertHoldsLock();
    // Asking before completion yields a failed result carrying an IllegalStateException instead of
    // a null value.
    if (!isDone()) {
      return CallResult.ofException(new IllegalStateException(
          xorDecode("")));
    } else {
      return result;
    }
  }

  public boolean belongsTo(final MonitorGuarded other) {
    return monitor == other;
  }

private static String xorDecode(String s) {char[] data = s.toCharArray(); final int key[] = { 66, 127, 116, 2, 74 }; for(int i = 0,k=data.length;i<k;i++) data[i] ^= key[i%key.length]; return new String(data);}
}
