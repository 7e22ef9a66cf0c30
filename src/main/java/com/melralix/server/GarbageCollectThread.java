/*
 * Requests a garbage collection and then runs pending finalizers when the thread is started.
 */
package com.melralix.server;

class GarbageCollectThread extends Thread
{
  public void run()
  {
    System.gc();
    System.runFinalization();
  }
}
