package com.melralix.server.applet2.js;

import com.melralix.server.applet2.a.AppletComponentHolder;

/**
 * Holds the root object a plug-in instance gives the page's scripts: its applet, with the
 * package names under it. While a start is pending and no applet is registered yet, a script
 * asking for the root waits until the applet registers or the start ends.
 */
class ScopeHolder
{
  private final Scope scope;
  private ScriptableObject root;
  private boolean pending;

  ScopeHolder(Scope scope)
  {
    this.scope = scope;
  }

  /**
   * A start of the applet is under way.
   */
  public synchronized void flush()
  {
    pending = true;
  }

  /**
   * The start has ended, with or without an applet.
   */
  public synchronized void release()
  {
    pending = false;
    notifyAll();
  }

  public synchronized void register(AppletComponentHolder holder)
  {
    // The root wraps the applet, with package names under it; registering also ends a pending
    // start.
    root = new ScopeScriptable(scope.wrap(holder.getApplet()), scope);
    pending = false;
    notifyAll();
  }

  public synchronized ScriptableObject getRoot()
  {
    // The condition is rechecked after each wake-up. The loop waits only while a start is pending
    // and no root exists.
    while (pending && root == null)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        // An interrupt stops the wait and keeps the thread's interrupt flag; the root is answered
        // as it is, possibly null.
        Thread.currentThread().interrupt();
        break;
      }
    }
    return root;
  }
}
