/*
 * Thread that runs BrowserFactory.cleanup when the status is 1, then always requests garbage
 * collection and finalization.
 */
package com.melralix.server;

final class GarbageCollectorThread extends Thread
{

    public void run()
    {
        if(BrowserFactory.getStatus() == 1)
            BrowserFactory.cleanup();
        System.gc();
        System.runFinalization();
    }

    GarbageCollectorThread()
    {
    }
}
