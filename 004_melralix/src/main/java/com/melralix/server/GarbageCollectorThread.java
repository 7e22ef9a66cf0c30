package com.melralix.server;

final class GarbageCollectorThread extends Thread
{

    public void run()
    {
        if(BrowserFactory.getStatus() == 1)
            BrowserFactory.getPlatformSupport().cleanup();
        System.gc();
        System.runFinalization();
    }

    GarbageCollectorThread()
    {
    }
}
