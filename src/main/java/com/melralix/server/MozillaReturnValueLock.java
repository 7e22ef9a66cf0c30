package com.melralix.server;

/**
 * Lets a thread wait until notifyFinished is called for its request id.
 */


 public class MozillaReturnValueLock
   {
      
      /* A static table of all pending locks */
      static java.util.Hashtable pendingLocks = new java.util.Hashtable();
      
      /* How many milliseconds we wait before checking finished again */
      public static final int WAIT_TIME = 10;


      /* Our boolean that the user is waiting for to switch */
      volatile boolean finished;
      
      /* The object we wait and notify on */
      Object monitor;
      
      int requestId;


      public MozillaReturnValueLock(int requestId, Object monitor)
      {
        this.requestId = requestId;
        this.monitor = monitor;
        finished = false;
        pendingLocks.put(new Integer(requestId), this);
      }


      /** Puts the current thread into a wait until a notifyFinished method is called */

      public void doWait()
      {
          for(;;)
          {
            try
            {
              monitor.wait(WAIT_TIME);
            }
            catch(InterruptedException e)
            {
            }
  
            synchronized(this)
            {
              if(finished)
              {
                pendingLocks.remove(new Integer(requestId));
                return;
              }
            }
          }
      }



      /** Call this if you want to notify us that we no longer have to wait */
      
      public static void notifyFinished(int requestId)
      {
        MozillaReturnValueLock lock = (MozillaReturnValueLock)pendingLocks.get(new Integer(requestId));
        if(lock == null)
          return;

          
        synchronized(lock)
        {
          lock.finished = true;
        }

        
          synchronized(lock.monitor)
          {
            lock.monitor.notify();
          }
      }     


      
      public static void notifyFinishedAll()
      {
        Object locks[] = pendingLocks.values().toArray();
      
        if(locks == null)
          return;
          
        for(int i = 0; i < locks.length; i++)
        {
          MozillaReturnValueLock lock = (MozillaReturnValueLock)locks[i];
          if(lock == null)
            continue;
          
          synchronized(lock)
          {
            lock.finished = true;
          }
  
          synchronized(lock.monitor)
          {
            lock.monitor.notify();
          }
        }
      }
   }
