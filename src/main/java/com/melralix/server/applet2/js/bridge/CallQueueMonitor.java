package com.melralix.server.applet2.js.bridge;

import com.melralix.server.util.MonitorGuarded;

/**
 * accesses the call queue's monitor as a guarded object.
 *
 */
class CallQueueMonitor extends MonitorGuarded {
  private final CallQueue owner;

  CallQueueMonitor(final CallQueue owner) {
    this.owner = owner;
  }
}
