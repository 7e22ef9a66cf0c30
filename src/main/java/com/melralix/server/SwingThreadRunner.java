/*
 * Passes its wrapped RunOnSwingThread task, along with that task's immediate flag, to
 * NativeInit.invoke.
 */
package com.melralix.server;

class SwingThreadRunner
  implements Runnable
{

  SwingThreadRunner(RunOnSwingThread runonswingthread)
  {
    thread = runonswingthread;
  }

  public void run()
  {
    NativeInit.invoke(thread, thread.immediate);
  }

  private final RunOnSwingThread thread;
}
