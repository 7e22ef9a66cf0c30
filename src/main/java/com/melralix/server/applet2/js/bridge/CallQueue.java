package com.melralix.server.applet2.js.bridge;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.ReentrancyGuard;

/**
 * represents an ordered "put and wait for results" queue.
 */
class CallQueue {
  private final ReentrancyGuard gate;
  private final MonitorGuarded monitor;
  private PendingCall pending;
  private boolean closed;

  CallQueue() {
    gate = new ReentrancyGuard();
    monitor = new CallQueueMonitor(this);
    pending = null;
    closed = false;
  }

  /**
   * stop listening for/dispatching any further calls to this queue.
   * If a thread is currently awaiting a call to a queue you are closing,
   * they will receive a failed result with a {@link ClosedException}.
   */
  public void close() {
    synchronized (monitor) {
      closed = true;
      monitor.notifyAll();
    }
  }

  /**
   * creates the completion for a new call on this queue.
   */
  public CallCompletion enqueueCall() {
    gate.enter();
    return new CallCompletion(monitor);
  }

  /**
   * add the request; fails if there is already a pending request,
   * ignores it if the queue is closed.
   */
  public void submit(final PendingCall request) {
    synchronized (monitor) {
      if (pending != null) {
        throw new IllegalStateException(xorDecode(""));
      } else if (closed) {
        return;
      } else {
        pending = request;
        monitor.notifyAll();
      }
    }
  }

  /**
   * Block until the specified call is complete or this queue is closed.
   */
  public CallResult await(final CallCompletion completion) {
    gate.enter();
    if (!completion.belongsTo(monitor)) {
      throw new IllegalArgumentException(xorDecode(""));
    }

    while (true) {
      final PendingCall request;
      synchronized (monitor) {
        try {
          waitUntilDone(completion);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return CallResult.ofException(e);
        }

        if (completion.isDone()) {
          return completion.getResult();
        }

        if (closed) {
          return CallResult
              .ofException(new ClosedException());
        }

        request = takePending();
      }

      if (request != null) {
        request.execute();
      }
    }
  }

  /**
   * requires lock, waits on the monitor until notified
   */
  private void waitUntilDone(final CallCompletion completion) throws InterruptedException {
    monitor.assertHoldsLock();
    while (!completion.isDone() && !closed && pending == null) {
      monitor.wait();
      if (ThreadGate.flag) {
        return;
      }
    }
  }

  private PendingCall takePending() {
    try {
      return pending;
    } finally {
      pending = null;
    }
  }

private static String xorDecode(String s) {char[] data = s.toCharArray(); final int key[] = { 47, 53, 103, 91, 38 }; for(int i = 0,k=data.length;i<k;i++) data[i] ^= key[i%key.length]; return new String(data);}
}
