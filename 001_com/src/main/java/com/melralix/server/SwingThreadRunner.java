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
    MozillaLockObject.runOnSwingThread(thread, thread.component);
  }

  private final RunOnSwingThread thread;
}
