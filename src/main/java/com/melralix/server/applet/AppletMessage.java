package com.melralix.server.applet;

/**
 * A message for an applet's message queue (AppletMessageQueue), run on the queue's thread.
 */
public abstract class AppletMessage
{
  /**
   * Runs the message; returns true to have the queue run it again on its next pass.
   */
  public abstract boolean performTask();

  /**
   * True for the queue's last message: the queue's thread ends after it.
   */
  public boolean lastMessage()
  {
    // By default a message is not the last one, so the queue keeps running after it.
    return false;
  }
}
