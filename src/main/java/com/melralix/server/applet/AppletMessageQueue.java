/*
 * Runs AppletMessage tasks on a dedicated thread. Other threads add messages through sendMessage,
 * which appends to the shared messages vector under that vector's lock and wakes the thread. The
 * loop in run takes a snapshot, empties the vector, runs each task and puts back those whose
 * performTask returned true. A message whose lastMessage is true clears keepRunning, and the loop
 * exits after its current wait.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.Iterator;
import java.util.Vector;

import sun.awt.AppContext;

public class AppletMessageQueue extends Thread
{
  protected static final int WAIT_TIME = 50;
  protected Vector messages = new Vector();
  protected AppContext appContext;
  
  public synchronized AppContext getAppContext()
  {
    return this.appContext;
  }
  
  public synchronized void setAppContext(AppContext appContext)
  {
    this.appContext = appContext;
  }
  
  private boolean keepRunning = true;
  
  public AppletMessageQueue(AppContext ac, ThreadGroup threadGroup, String string)
  {
    super(threadGroup, string);
    setAppContext(ac);
  }
  
  public AppletMessageQueue(AppContext ac, ThreadGroup threadGroup, String string, boolean dummy)
  {
    // Same as the other constructor, but asks for a stack size of 2048000 bytes, which the JVM may
    // treat only as a hint.
    super(threadGroup, null, string, 2048000L);
    setAppContext(ac);
  }
  
  public void setContextClassLoader(ClassLoader cl)
  {
    super.setContextClassLoader(cl);
  }
  
  public ClassLoader getContextClassLoader()
  {
    return super.getContextClassLoader();
  }
  
  public void sendMessage(AppletMessage msg)
  {
    boolean dummy = (MozillaBrowserCanvas.debugMode != 0);
    boolean onQueueThread = Thread.currentThread().equals(this);
    if (!dummy)
    {
      if (onQueueThread)
      {
        // on the queue's own thread the task runs at once and is requeued if it asks to be
        if (msg.performTask()) {
          synchronized (this.messages)
          {
            this.messages.add(msg);
          }
        }
        if (msg.lastMessage()) {
          this.keepRunning = false;
        }
        return;
      }
    }
    else
    {
      if (!onQueueThread) {
        return;
      }
      this.keepRunning = false;
    }
    synchronized (this.messages)
    {
      this.messages.add(msg);
      // wakeUp notifies on the thread object's monitor, not on messages. A notify sent before run
      // reaches wait has no effect, but the 50 ms timeout in waitForMessages bounds the delay.
      wakeUp();
    }
  }
  
  public void run()
  {
    boolean dummy = (MozillaBrowserCanvas.debugMode != 0);
    boolean running = this.keepRunning;
    while (running)
    {
      Vector msgCopy;
      synchronized (this.messages)
      {
        // Copying and then clearing under the lock lets tasks run without holding it, so senders
        // are not blocked while a task runs.
        msgCopy = new Vector(this.messages);
        this.messages.clear();
      }
      Vector msgsLeft = new Vector();
      Iterator it = msgCopy.iterator();
      boolean aborted = false;
      while (it.hasNext())
      {
        AppletMessage msg = (AppletMessage)it.next();
        boolean requeue = msg.performTask();
        if (dummy)
        {
          running = requeue;
          aborted = true;
          break;
        }
        if (requeue) {
          msgsLeft.add(msg);
        }
        if (msg.lastMessage())
        {
          this.keepRunning = false;
          // Messages after this one in the same snapshot are neither run nor put back.
          break;
        }
      }
      if (aborted) {
        continue;
      }
      synchronized (this.messages)
      {
        this.messages.addAll(msgsLeft);
      }
      waitForMessages();
      if (dummy) {
        return;
      }
      running = this.keepRunning;
    }
  }
  
  private synchronized void waitForMessages()
  {
    try
    {
      wait(50L);
    }
    catch (InterruptedException localInterruptedException) {}
  }
  
  private synchronized void wakeUp()
  {
    notify();
  }
}
