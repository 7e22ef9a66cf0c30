package com.melralix.server.applet2.js.bridge;

/**
 * used to migrate an exception across the call boundary.
 */
class BridgeException extends Exception {
  BridgeException(final Throwable e) {
    super(e);
  }
}
