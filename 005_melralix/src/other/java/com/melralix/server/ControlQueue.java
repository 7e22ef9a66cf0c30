/*
 * Runs browser tasks straight away on the calling thread rather than queuing them: both scheduling
 * methods call doTask directly, and run has an empty body, so the caller blocks until each task
 * finishes.
 */
package com.melralix.server;

import java.util.Vector;

public class ControlQueue {
	protected static final int WAIT_TIME=100;
	protected Vector controls;
	private TaskContext taskContext = new TaskContext();
	protected boolean lockedDown=false;
	protected String controlQName;
	protected Thread mozillaThread=null;
        public synchronized void lockDown(){}
        public synchronized void releaseLockDown(){
           lockedDown=false;
        }
        void setMozillaThread(Thread t){
	   mozillaThread=t;
	}
   	public void run() {}
	public ControlQueue(String thename){
	   controlQName=thename;
	   controls= new Vector();
	}
        public ControlQueue(String thename, boolean doNotLoop) {
	   controlQName=thename;
	   controls= new Vector();
        }
	/**
	 * The task runs synchronously here, so any ordering between tasks is simply the order of the
	 * calls.
	 */
	public void schedule(BrowserTask browserTask) {
	   browserTask.doTask();
	}
	public void scheduleForceLater (BrowserTask browserTask) {
	   browserTask.doTask();
	}
}
