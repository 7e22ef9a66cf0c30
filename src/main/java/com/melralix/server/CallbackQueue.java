package com.melralix.server;

import java.util.Vector;

public class CallbackQueue
  extends Thread
{
  Vector callbacks;
  static int threadCount = 0;
  boolean stopped = false;
  
  public CallbackQueue()
  {
    super(xorDecode("") + threadCount++);
    this.callbacks = new Vector();
  }
  
  public synchronized void postCallback(Runnable callback)
  {
    synchronized (this.callbacks)
    {
      this.callbacks.add(callback);
    }
    notifyAll();
  }
  
  public void run()
  {
    try
    {
      while (!this.stopped)
      {
        Vector c = null;
        synchronized (this.callbacks)
        {
          c = (Vector)this.callbacks.clone();
          this.callbacks.clear();
        }
        int i = 0;
        while (i < c.size())
        {
          try
          {
            ((Runnable)c.get(i)).run();
          }
          catch (RuntimeException e)
          {
            e.printStackTrace();
          }
          i++;
        }
        try
        {
          synchronized (this)
          {
            wait(10L);
          }
        }
        catch (Exception e) {}
      }
    } catch (ThreadDeath td) {}
    MozillaBrowserCanvas.unregisterContext(this);
  }
  
  private static String xorDecode(String b)
  {
    char[] p = b.toCharArray();
    int n = p.length;
    for (int i = 0; i < n; i++) { switch (i % 5)
      {
      case 0: 
        p[i] = ((char)(p[i] ^ 0x33));
        break;
      case 1: 
        p[i] = ((char)(p[i] ^ 0x3D));
        break;
      case 2: 
        p[i] = ((char)(p[i] ^ 0x11));
        break;
      case 3: 
        p[i] = ((char)(p[i] ^ 0x33));
        break;
      case 4: 
        p[i] = ((char)(p[i] ^ 0x38));
      }
    }
    return new String(p);
  }
}
