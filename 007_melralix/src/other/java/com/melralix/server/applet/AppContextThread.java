/*
 * Keeps a polling worker thread tied to an AppContext. Tasks go into the shared pending Vector
 * through enqueue. Each pass of run takes a snapshot of that queue, puts back the tasks whose
 * shouldRepeat is true and ends the loop once a task's shouldStopThread is true; run only checks
 * these two flags and calls nothing else on a task. The pending Vector is locked on itself, while
 * waitForWork and wakeUp use the thread object's own monitor, so an enqueue from another thread
 * can cut short the idle wait of up to 50 ms.
 */
package com.melralix.server.applet;

import java.util.Iterator;
import java.util.Vector;

import sun.awt.AppContext;

public class AppContextThread extends Thread {
	
	    /**
	     * Longest time in milliseconds that waitForWork sleeps between passes; wakeUp can end the
	     * wait sooner.
	     */
	    protected static final int POLL_INTERVAL_MS = 50; 
		protected Vector pending;
	    protected AppContext appContext;
	    /**
	     * Loop flag for run; it starts true and is cleared when a task reports shouldStopThread,
	     * either during a scan or in enqueue on the worker itself.
	     */
	    private boolean running;
	    
	    public synchronized AppContext getAppContext() {
	        return appContext;
	    }
	    
	    public synchronized void setAppContext(AppContext ac) {
	    	appContext = ac;
	    }
	    
	    public AppContextThread(AppContext mainAppContext, ThreadGroup tg, String s) {
	    	super(tg, s);
	        running = true;
	        pending = new Vector();
	        setAppContext(mainAppContext);
	    }
	    
	    /**
	     * The timeout argument is never read. This variant passes a null Runnable, so this class's
	     * run is used, and asks for a stack size of 2048000 bytes.
	     */
	    public AppContextThread(AppContext mainAppContext, ThreadGroup tg, String s, boolean timeout) {
	    	super(tg, null, s, 2048000L);
	        running = true;
	        pending = new Vector();
	        setAppContext(mainAppContext);	    
	    }
	    
	    public void setContextClassLoader(ClassLoader classloader) {
	    	super.setContextClassLoader(classloader);
	    }
	    
	    public ClassLoader getContextClassLoader() {
	    	return super.getContextClassLoader();
	    }

	    /**
	     * On the worker thread a repeating task is queued at once, and a stop task clears running.
	     * Unless AppletWrapper.flowFlag is set, the worker then returns without reaching the
	     * general add below.
	     */
	    public void enqueue(Task task) {
	        if(Thread.currentThread().equals(this)) {
	            if(task.shouldRepeat()) {
	                synchronized(pending) {
	                    pending.add(task);
	                }
	            }
	            if(!task.shouldStopThread()) {
	                return;
	            } else
	            {
	                running = false;
	                if(!AppletWrapper.flowFlag) {
	                    return;
	                }
	            }
	        }
	        // Callers on other threads, and a stop task on the worker when flowFlag is set, always
	        // land here; the task is added and the worker is woken. A repeating stop task on the
	        // worker can therefore be queued twice.
	        synchronized(pending) {
	            pending.add(task);
	            wakeUp();
	        }
	    }

	    /**
	     * Each pass copies and clears pending under its lock, so enqueue can keep adding while the
	     * copy is scanned outside the lock.
	     */
	    public void run() {
	        try {
	    	    while(running) {
		            Vector vector = null;
		            synchronized(pending) {
		                vector = new Vector(pending);
		                pending.clear();
		            }
		            Vector vector1 = new Vector();
		            Task task;
		            for(Iterator iterator = vector.iterator(); iterator.hasNext(); ) {
		                task = (Task)iterator.next();
		                if(task.shouldRepeat()) {
		                	vector1.add(task);
		                }
		                
		                if(task.shouldStopThread()) {
		                	running = false;
		                	// Breaking here skips the rest of the snapshot, so the tasks after it
		                	// in that pass are neither checked nor queued again.
		                	if(!AppletWrapper.flowFlag) break;
		                }
		            }
		            
		            // Repeating tasks are put back only after the scan, so they line up behind
		            // anything enqueued during it.
		            synchronized(pending) {
		                pending.addAll(vector1);
		            }
		            waitForWork();
	    	    }
	        }
	        catch(Exception exc) {
	        	// Any exception that leaves the loop ends the thread for good; it is passed to
	        	// AppletWrapper's logging before run returns.
	        	AppletWrapper.log(decode(""));
	        	AppletWrapper.logException(exc);
	        }
	    }

	    /**
	     * wait needs this object's monitor, hence the synchronized method; an interrupt is
	     * swallowed and only ends the wait early.
	     */
	    private synchronized void waitForWork() {
	        try {
	            wait(POLL_INTERVAL_MS);
	        }
	        catch(InterruptedException inexc) {}		
	    }

	    /**
	     * notify reaches the worker only if it is waiting right now; a signal sent at another
	     * moment is lost, but the next wait still ends after POLL_INTERVAL_MS.
	     */
	    private synchronized void wakeUp() {
	        notify();		
	    }
	    
	    /**
	     * XORs each character with one of five fixed keys, picked by its index modulo 5, so index
	     * 7 uses the key for index 2; running the result through again gives back the input.
	     */
	    private static String decode(String s)
	    {
	        char chars[] = s.toCharArray();
	        int i = chars.length;
	        for(int j = 0; j < i; j++)
	        {
	            switch(j % 5)
	            {
	            case 0: // '\0'
	                chars[j] ^= 4;
	                break;

	            case 1: // '\001'
	                chars[j] ^= 7;
	                break;

	            case 2: // '\002'
	                chars[j] ^= 0x40;
	                break;

	            case 3: // '\003'
	                chars[j] ^= 0x20;
	                break;

	            case 4: // '\004'
	                chars[j] ^= 0x26;
	                break;
	            }
	        }

	        return new String(chars);
	        
	    }
	
}
