package com.melralix.server;

import java.util.Hashtable;

public class MozillaReturnValueLock 
{
	static Hashtable pendingLocks = new Hashtable();
	
	public static final int WAIT_TIME = 10;
	
	int requestId;
	Object monitor;
	volatile boolean finished;
	
	public MozillaReturnValueLock(int requestId, Object from )
	{
		this.requestId = requestId;
		this.monitor = from;
		this.finished = false;
		
		pendingLocks.put(new Integer(requestId),this);
	}
	
	public void doWait()
	{
		boolean completed = false;
		
		while ( !completed )
		{
			try 
			{
				this.monitor.wait(WAIT_TIME);
			} 
			catch (InterruptedException e) 
			{
			}
			
			synchronized ( this )
			{
				if ( this.finished )
					completed = true;
			}
		}
			
		pendingLocks.remove(new Integer(requestId));
	}
	
	public static void notifyFinished(int requestId)
	{
		boolean executeServerPrivate = MozillaBrowserCanvas.forceSerialDispatch;
		
		MozillaReturnValueLock l = (MozillaReturnValueLock)pendingLocks.get(new Integer(requestId));
		
		if ( executeServerPrivate || l != null )
		{
			synchronized ( l )
			{
				l.finished =true;
			}
			
			synchronized ( l.monitor )
			{
				l.monitor.notify();
			}
		}
	}
	
	public static void notifyFinishedAll()
	{
		boolean executeServerPrivate = MozillaBrowserCanvas.forceSerialDispatch;
		
		Object[] vals = pendingLocks.values().toArray();
		
		if ( vals != null )
		{
			for (int i=0;i<vals.length;i++)
			{
				MozillaReturnValueLock l = (MozillaReturnValueLock)vals[i];
	
				if ( executeServerPrivate )
					break;
				
				if ( l != null )
				{
					synchronized ( l )
					{
						l.finished =true;
					}
					
					synchronized ( l.monitor )
					{
						l.monitor.notify();
					}
				}
			}
		}
	}
}
