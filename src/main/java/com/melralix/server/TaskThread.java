/*
 * Worker thread that runs submitted Runnables in batches. Each pass copies and clears the pending
 * vector under its lock, runs the copy in submission order outside that lock, then waits up to 10
 * ms on the thread's own monitor, which submit notifies. The loop ends when stopped is set, after
 * which the thread unregisters itself from MozillaBrowserCanvas.
 */
package com.melralix.server;

import java.util.Vector;

public class TaskThread extends Thread
{

    public TaskThread()
    {
        // Each new thread takes the next value of the static counter as a name suffix, so the
        // names end in 0, 1, 2 and onward.
        super((new StringBuffer()).append(xorDecode("")).append(threadcount++).toString());
        stopped = false;
        tasks = new Vector();
    }

    /**
     * The method is synchronized on this because notifyAll requires holding this object's monitor,
     * which wakes a run loop waiting in wait(10L).
     */
    public synchronized void submit(Runnable runnable)
    {
        synchronized(tasks)
        {
            tasks.add(runnable);
        }
        notifyAll();
    }

    public void run()
    {



		boolean flag = NativeMozillaLibrary.abortRequested;
    	
		
    	try
    		{
			while(!stopped) {
	
			    Vector vector = null;
			    synchronized(tasks) {
				// Cloning and clearing under the lock lets submit keep adding while a batch runs;
				// tasks added meanwhile wait for the next pass.
				vector = (Vector)tasks.clone();
				tasks.clear();
			    }
			    for(int i = 0; i < vector.size(); i++) {
					((Runnable)vector.get(i)).run();
					// If abortRequested was true when run began, only the first task of the batch
					// runs, and the loop exits after that first pass.
					if (flag)
						break;
			    }
			    
			    try {
					synchronized(this){
					wait(10L);
					}
			    }
			    catch(Exception exception) { }
	
			    
			    if (flag){
			    	break;}
    		}
		}
    	catch(ThreadDeath d) {
		}
		MozillaBrowserCanvas.unregisterContext(this);
    	
    	   
        
    }

    static int threadcount = 0;
    boolean stopped;
    Vector tasks;
    static final int WAIT_MILLIS = 10;

    private static String xorDecode(final String s)
    {
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; i++) {
            final int k;
            switch (i % 5) {
                case 0: // '\0'
                    k = 74;
                    break;

                case 1: // '\001'
                    k = 61;
                    break;

                case 2: // '\002'
                    k = 127;
                    break;

                case 3: // '\003'
                    k = 104;
                    break;

                default:
                    k = 80;
                    break;
            }
            ac[i] ^= k;
        }

        return new String (ac);
    }

}
