package com.melralix.server.util.threads;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;

import java.lang.ref.WeakReference;

public class ThreadGuard {
    private WeakReference owner = null;
    final LockAssertingBase check;
    // the thread doing the guarded work, which may not call in (it would wait on itself)
    private final Thread worker;

    public ThreadGuard() {
        this(null);
    }

    public ThreadGuard(Thread worker) {
        check = new LockAssertingBase() {};
        this.worker = worker;
    }

    // The first calling thread becomes the owner; later calls must come from that thread.
    public void check() {
        boolean flag = Preconditions.flag != 0;

        synchronized(check) {
            Thread t = Thread.currentThread();
            if(t == worker)
                throw new WrongThreadException(t, worker);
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
