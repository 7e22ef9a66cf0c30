package com.melralix.server;

import java.util.Vector;

public class CallbackQueue extends Thread {
  Vector pending;
  static int threadCount=0;
  boolean stopped= false;

  public CallbackQueue() {
    super(xorDecode("")+ (threadCount++));
    pending= new Vector();
  }
  
  public synchronized void postCallback(Runnable run) {
    synchronized (pending) {
      pending.add(run);
    }
    this.notifyAll();
  }
  
  public void run() {
    try {
      while (!stopped)  {
        Vector tmp;
        synchronized (pending) {
          tmp= (Vector) pending.clone();
          pending.clear();
        }
        for (int i=0; i<tmp.size(); i++) {
          Runnable r= (Runnable) tmp.get(i);
          try {
            r.run();
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }
        try {
          synchronized (this) {
            this.wait(10);  
          }
        } catch (Exception e) {
          
        }
      }
    } catch (ThreadDeath e) {
      
    }  
    MozillaBrowserCanvas.callbackQueues.remove(this);
  }

  // XOR each character with a five-value repeating key
  private static String xorDecode(String text) {
      char[] chars=text.toCharArray();
      int length=chars.length,key=0,index=0; while(index<length) {
      chars[index]=(char)(chars[index]^
           (key%5==0?118:key%5==1?64 :key%5==2?17 :key%5==3?70 :16));
         index++; key++;
      }
      return new String(chars);
  }
}
