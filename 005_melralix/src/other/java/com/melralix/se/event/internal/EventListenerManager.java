package com.melralix.se.event.internal;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

public abstract class EventListenerManager
{
    protected Vector listeners = new Vector();
    public static boolean dispatching = false;
    
    
    public void removeAllListeners()
    {
        listeners.removeAllElements();
    }
    public synchronized void addListener(EventListener eventlistener)
    {
        if(eventlistener != null)
            listeners.add(eventlistener);
    }
    public synchronized void removeListener(EventListener eventlistener)
    {
        if(eventlistener != null)
            listeners.removeElement(eventlistener);
    }
    public synchronized boolean noListeners()
    {
        return listeners.isEmpty();
    }
    public void propogate(EventListenerManager$Functor functor, EventObject eventobject)
    {
    	boolean isDispatching = dispatching;
        Vector vector;
        synchronized(listeners)
        {
            vector = (Vector) listeners.clone();
        }
        Vector vector1 = vector;
        if(!isDispatching)
        {
            if(vector1.isEmpty())
                return;
            vector1 = vector;
        }
        Enumeration enumeration = vector1.elements();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            EventListener eventlistener = (EventListener)enumeration.nextElement();
            functor.propogate(eventlistener, eventobject);
        } while(true);
    }

}
