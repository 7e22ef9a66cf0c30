package com.melralix.server;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A thread that queues up callbacks so that
 * another Java thread can process them later.
 */
public class CallbackQueue extends Thread {   
   Vector tasks;
   static int numThreads = 0;
   boolean stopped = false;
    
   public CallbackQueue() {
      super(decode("") + numThreads++);
      tasks = new Vector();
   }

   public synchronized void postCallback(Runnable runit) {
      synchronized(tasks) {
         tasks.add(runit);
      }
      notifyAll();
   }
   public void run() {
      try {
         while(!stopped) {
            Runnable r = null;
            Vector copyOfTasks = null;//copy so the lock is not held while the tasks run
            synchronized(tasks) {
               copyOfTasks = (Vector) tasks.clone();
               tasks.clear();
            }
            Enumeration e = copyOfTasks.elements();
            while(e.hasMoreElements()) {
               Runnable runit = (Runnable) e.nextElement();
               try {
                  runit.run();
               }
               catch(RuntimeException ex) {
                  ex.printStackTrace();
               }
            }
            try {
	       synchronized (this) {
                  this.wait(10);//short pause before polling again
		}
            }
            catch(Exception e2) {
               
            }
         }
      }
      catch(ThreadDeath td) {
         
      }
      MozillaBrowserCanvas.callbackQueues.remove(this);
   }    
   private static String decode(String s) {
	char[] characters = s.toCharArray();
	int length = characters.length;
	for(int counter = 0; counter < length; counter++) {
		int i = counter;
		characters[i] = (char) ((int) characters[i] ^ ("^ ~*p".charAt(counter % 5)));
	}
	return new String(characters);
   }
}
