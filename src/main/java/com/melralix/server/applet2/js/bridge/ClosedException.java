package com.melralix.server.applet2.js.bridge;

/**
 * When the call queues are closed, a thread waiting on completion of a call
 * receives a failed result with this exception.
 */
class ClosedException extends Exception {
  ClosedException() {
  }
}
