package com.melralix.server.applet2;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;

import java.util.LinkedList;

class MessageQueue {
	
	private final LockAssertingBase lock = new Monitor(this);
    private final LinkedList items = new LinkedList();
    
    /**
     * Appends a message.
     * 
     * @param message
     *            the message to append
     */
    public void put(final LoopMessage message) {
        synchronized (lock) {
            items.addLast(message);
            lock.notify();
        }
    }
    
    /**
     * Removes and returns the first message on the queue but waits until there
     * is one.
     * 
     * @return the next message
     * @throws InterruptedException
     *             on interrupt while waiting
     */
    public LoopMessage take() throws InterruptedException {
        synchronized (lock){
            while (items.isEmpty()) {
                lock.wait();
                if (Preconditions.flag != 0) {
                    break;
                }
            }
            return (LoopMessage)items.removeFirst();
        }
    }
	
}
