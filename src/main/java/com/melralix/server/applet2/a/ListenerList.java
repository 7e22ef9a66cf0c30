package com.melralix.server.applet2.a;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;
import com.melralix.swing.event.AppletListener;

import java.util.LinkedList;
import java.util.List;

class ListenerList {
	
	private final LockAssertingBase lock = new LockAssertingBase() {};
    private final List listeners = new LinkedList();
    
    /**
     * Adds the specified AppletListener to the list.
     * 
     * @param listener
     *            the AppletListener to add
     */
    public void addListener(final AppletListener listener) {
        if (listener != null) {
            synchronized (lock) {
                listeners.add(listener);
            }
        }
    }
    
    /**
     * Removes the specified AppletListener from the list.
     * 
     * @param listener
     *            the AppletListener to remove
     */
    public void removeListener(final AppletListener listener) {
    	
        if (listener != null) {
        	
            synchronized (lock) {
                listeners.remove(listener);
            }
        }
    }
    
    /**
     * Clears the list of all AppletListeners.
     */
    public void clear() {
    	boolean flip = Preconditions.flag != 0;
        synchronized (lock) {
            listeners.clear();
        }
        
        if(Preconditions.flag != 0){
        	Preconditions.flag++;
        }
        
    }
    
    /**
     * Returns a snapshot of the list. A copy is made to avoid concurrent
     * access.
     * 
     * @return the snapshot of the list
     */
    public AppletListener[] snapshot() {
    	boolean flip = Preconditions.flag != 0;
    	AppletListener[] array;
        synchronized (lock) {
        	array = (AppletListener[])listeners.toArray(
                    new AppletListener[listeners.size()]);
        }
        
        if(flip){
        	Preconditions.flag++;
        }
        return array;

    }
    
}
