package com.melralix.server;

import java.util.Hashtable;

/**
 * Lets a thread wait on a monitor until the handle with its id is
 * signalled as done.
 */
public class WaitHandle
{
   /**
    * All handles by id.
    */
   static Hashtable handles = new Hashtable();
      
   /**
    * The polling interval for checking completion of the lock.
    */
   public static final int POLL_INTERVAL = 10;
   
   /**
    * The thread synchronization monitor.
    */
   Object monitor;

   /**
    * The unique id of the wait handle.
    */
   int id;      
   
   /**
    * Flag indicating the handle was signalled.
    */
   volatile boolean done;
   
   /**
    * Constructor.
    *
    * @param id the handle's unique identifier
    * @param monitor the monitor to wait on
    */
   public WaitHandle(int id, Object monitor)
   {
      this.id = id;
      this.monitor = monitor;
      this.done = false;
      
      handles.put(new Integer(id), this);
   }
   
   /**
    * Waits until the <code>done</code> condition is set, then removes the
    * handle.
    */
   public void await()
   {
      do {
         
         try
         {            
            monitor.wait(POLL_INTERVAL);
         }
         catch (InterruptedException e)
         {
            // purposely ignored
         }  
         
         synchronized (this) {                                    
            
            if (done) {
               
               break;
            }
         }         
                   
      } while(true);

      handles.remove(new Integer(id)); 
   }
   
   /**
    * Marks the handle with the given id as done and notifies its monitor.
    *
    * @param id the id of the wait handle
    */
   public static void signal(int id)
   {      
      WaitHandle handle = (WaitHandle)handles.get(new Integer(id));
      
      if (handle != null) {

         synchronized (handle) {
           
            handle.done = true;
         }
         
         handle.monitor.notify();         
      }      
   }
   
   /**
    * Marks all handles as done and notifies their monitors, stopping early
    * when an abort is requested.
    */
   public static void signalAll()
   {
      Object[] handleArray = handles.values().toArray();
      
      if (handleArray != null) {
         
         WaitHandle handle;
         for (int i=0; i < handleArray.length; i++) {
            
            if ((handle=(WaitHandle)handleArray[i])!=null) {
               
               synchronized (handle) {
               
                  handle.done = true;
               }
               
               synchronized (handle.monitor) {
                  
                  handle.monitor.notify();  
               }                
            }
            
            if (NativeMozillaLibrary.abortRequested) {
               
               break;
            }
         }         
      }
   }
}
