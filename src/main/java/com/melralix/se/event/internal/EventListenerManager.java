package com.melralix.se.event.internal;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

public abstract class EventListenerManager
{
  protected Vector listeners = new Vector();
  public static int guardFlag;

  public void removeAllListeners()
  {
    this.listeners.removeAllElements();
  }

  public synchronized void addListener(EventListener listener)
  {
    if (listener != null)
      this.listeners.add(listener);
  }

  public synchronized void removeListener(EventListener listener)
  {
    if (listener != null)
      this.listeners.removeElement(listener);
  }

  public synchronized boolean noListeners()
  {
    return this.listeners.isEmpty();
  }

  public void propogate(Functor functor, EventObject event)
  {
    int i = guardFlag;
    Vector snapshot;
    synchronized (this.listeners)
    {
      snapshot = (Vector)this.listeners.clone();
    }

    if (i == 0)
    {
      if (snapshot.isEmpty()) {
        return;
      }
    }
    for (EventListener listener : (Vector<EventListener>)snapshot)
    {
      functor.propogate(listener, event);

      if (i != 0)
      {
        MozillaBrowserCanvas.debugMode += 1;
      }
    }
  }

  public static abstract interface Functor
  {
    public abstract void propogate(EventListener listener, EventObject event);
  }
}
