package com.melralix.server;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Coordinates native calls with the tasks queued for the thread
 * running them.
 */
public class NativeInit
{      
   /**
    * Milliseconds to wait on the monitor between runs of queued tasks.
    */
   private static final int WAIT_MILLIS = 5;
   
   /**
    * Queue of tasks to be run by the thread waiting on the monitor.
    */
   private static final TaskList taskList = new TaskList();
   
   /**
    * Thread monitor that is notified on entry and exit to a native call
    * from the Java side, used to ensure all events completed for a given
    * native call.
    */
   private static Object activeMonitor = null;         
   
   /**
    * Component whose tree lock guards the queuing of tasks.
    */
   private static Component lockComponent = new JPanel(); 

   /**
    * The number of active native calls across threads that have not yet
    * returned, whether suspended or not.
    */
   static int activeCount = 0; 
   
   /**
    * The number of active native calls marked as busy.
    */
   private static int busyCount = 0;
   
   /**
    * The monitor guarding <code>busyCount</code>.
    */
   private static Object busyLock = new Object();
   
   /**
    * Marks whether a thread is already running queued tasks.
    */
   private static ActiveFlag suspendState = new ActiveFlag();
   
   /**
    * Number of scripts currently active.
    */
   static int scriptDepth = 0;
   static void noOp() {}       
   
   /**
    * @return true if any busy native call is active
    */
   static boolean isBusy()
   {
      boolean returnVal = false;
      
      synchronized (busyLock) {
   
         if (busyCount > 0) {
            
            returnVal = true;
         }
      }
      
      return returnVal;
   }
      
   static void enter(Object connection, boolean notifyBusy)
   { 
      if (notifyBusy) {
         
         synchronized (busyLock) {
            
            busyCount++;
         }         
      }
 
      int count;
      synchronized (connection) { 
         
         count = ++activeCount;         
      }      
      
      if (count==1) {
         
         synchronized (connection) { 
            if (!suspendState.isActive()) {
               
               suspendState.activate(); 
                                 
               activeMonitor = connection;
               

               // Keep running queued tasks until all active calls have returned.
               do {

                  try
                  {                     
                     connection.notifyAll();
                     connection.wait(WAIT_MILLIS);
                  }
                  catch (InterruptedException ie)
                  {
                  }        

                  taskList.runFirst();

               } while (activeCount > 0);                                                

               suspendState.deactivate();
               activeMonitor = null;
               
            }         
         }
      }
   }

   /**
    * Remembers the connection between calls to the <code>Mozilla</code>
    * library.
    *
    * @param connection the object to use as a wait/notify synch monitor                          
    */
   static void setMonitor(Object connection)
   {
      if (activeMonitor==null) {
       
         activeMonitor = connection;
      }
   }
   
   static void exit(boolean notifyBusy)
   {
      if (activeMonitor != null) {
         
         synchronized (activeMonitor) {                  
        
            activeCount--;

            activeMonitor.notify();
         }
      }
      
      if (notifyBusy) {
         
         synchronized (busyLock) {
            
            busyCount--;            
         }
      }
   }
   
   static boolean hasPendingWork()
   {
      return activeCount>0 || scriptDepth>0;
   }
   
   /**
    * @return true if a script is currently active
    */
   static boolean isScriptRunning()
   {
      return scriptDepth > 0;
   }
   
   /**
    * Runs the task directly unless asynchronous; otherwise, or when an abort
    * is requested, hands it to the event dispatch thread and the task list
    * and waits on the active monitor if there is one.
    * 
    * @param event the task to run
    * @param async whether the task must not be run directly
    */
   public static void invoke(Runnable event, boolean async)
   {      
      Object treeLock = lockComponent.getTreeLock();

      if (!async) {  
         
         event.run();                  
               
         if (!NativeMozillaLibrary.abortRequested) {
            
            return; 
         }
      }
      
      synchronized (treeLock) { 
         
         SwingUtilities.invokeLater(event); 
                     
         taskList.add(event);
         
         if (activeMonitor != null) {
            
            synchronized (activeMonitor) {
               
               activeMonitor.notifyAll();  // release the wait on Mozilla thread 
               
               try
               {
                  activeMonitor.wait();       // for browser event to complete
               }
               catch (InterruptedException ie)
               {
               }
            }
         }      
      }
   }
   
   static void remove(Runnable event)
   {
      taskList.remove(event);
   }
}
