package com.melralix.server.applet2.js.bridge;

/**
 * basic bit of work to execute.
 */
public interface Call {
  /**
   * Do the thing and reply with a value.
   */
  public CallResult execute();

}
