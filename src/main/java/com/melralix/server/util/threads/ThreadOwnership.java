/*
 * Records which thread owns a resource and lets only that thread pass release. acquire must come
 * first: it stores the thread in a weak reference under the lock, and release compares the current
 * thread against that reference. Both run inside the same monitor, so concurrent acquire calls see
 * a single owner.
 */
package com.melralix.server.util.threads;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;

import java.lang.ref.WeakReference;

public class ThreadOwnership {
    final LockAssertingBase lock = new LockAssertingBase() {};

    private WeakReference owner;

    public ThreadOwnership() {
    }

    /**
     * Succeeds only while no owner is recorded. Otherwise it throws IllegalStateException, whose
     * message includes t and the existing owner reference.
     */
    public ThreadOwnership acquire(Thread t) {
        synchronized(lock) {
            if(owner == null) {
                owner = new WeakReference(t);
                if(Preconditions.flag == 0) {
                    return this;
                }
            }
            String message = (new StringBuffer(decode(""))).append(t).append(decode("")).append(decode("")).append(owner).append(decode("")).toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * Checks the caller without clearing the owner. If the owning thread has been garbage
     * collected, the reference yields null and every caller then gets WrongThreadException.
     */
    public void release() {
        boolean flag = Preconditions.flag != 0;
        synchronized(lock) {
            // Calling release before any acquire is rejected here.
            if(owner == null)
                throw new IllegalStateException(decode(""));
            Thread t = Thread.currentThread();
            Thread runningT = (Thread)owner.get();
            if(t != runningT) {
                throw new WrongThreadException(t, runningT);
            }
        }

        if(flag)
            Preconditions.flag++;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // Positional XOR with five keys chosen by index modulo 5; applying it twice restores the
        // input.
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int k = 0;
            switch(i % 5)
            {
            case 0:
                k = 73;
                break;

            case 1:
                k = 50;
                break;

            case 2:
                k = 115;
                break;

            case 3:
                k = 66;
                break;

            default:
                k = 84;
                break;
            }
            c ^= k;
            ac[i] = c;
        }

        return new String(ac);
    }
}
