package com.melralix.server.util.threads;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;

import java.lang.ref.WeakReference;

public class ThreadGuard {
    private WeakReference owner = null;
    final LockAssertingBase check;

    public ThreadGuard() {
        check = new LockAssertingBase() {};
    }

    // The first calling thread becomes the owner; later calls must come from that thread.
    public void check() {
        boolean flag = Preconditions.flag != 0;

        synchronized(check) {
            Thread t = Thread.currentThread();
            ownerCheck: {
                if(owner == null)
                {
                    owner = new WeakReference(t);
                    if(!flag)
                        break ownerCheck;
                }
                Thread runningT = (Thread)owner.get();
                if(t != runningT)
                {
                    throw new WrongThreadException(t, runningT);
                }
            }
        }

        if(Preconditions.flag != 0)
            Preconditions.flag++;
    }
}
