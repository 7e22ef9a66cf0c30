/*
 * Exercises the cross-thread plumbing. A RunOnSwingThread callback posted through a CallbackQueue
 * runs on the queue's own thread, and a throwing task does not stop a CallbackQueue or an
 * EventQueueThread. A MozillaReturnValueLock released before its wait does not block,
 * NativeInit.invoke returns once its monitor is notified, and the WaitHandle and
 * MozillaReturnValueLock registries lose no entry under concurrent construction. Threads started
 * here are stopped through their stop flags, and static state is put back in finally blocks.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.EventObject;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** 001's event plumbing on the core's NativeInit: a callback posted to a CallbackQueue runs there. */
class RunOnSwingThreadTest {

    @Test
    void aPostedCallbackRunsOnTheQueuesThread() throws Exception {
        CallbackQueue queue = new CallbackQueue();
        queue.start();
        CountDownLatch ran = new CountDownLatch(1);
        Thread[] on = new Thread[1];
        // The test relies on the constructor alone posting the callback to queue; the instance is
        // never kept, and doRun records which thread ran it.
        new RunOnSwingThread(queue, null, new boolean[2], new EventObject(this), 0) {
            public void doRun() {
                on[0] = Thread.currentThread();
                ran.countDown();
            }
        };
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        queue.stopped = true;
        // CallbackQueue is itself a Thread, so the thread that ran doRun is compared with the
        // queue object.
        assertEquals(queue, on[0]);
    }

    @Test
    void aCallbackThatThrowsLeavesTheQueueRunning() throws Exception {
        CallbackQueue queue = new CallbackQueue();
        EventQueueThread events = new EventQueueThread();
        queue.start();
        events.start();
        // A count of two can only be reached if each thread runs its second task after its first
        // one threw.
        CountDownLatch ran = new CountDownLatch(2);
        queue.postCallback(() -> { throw new IllegalStateException("listener failed"); });
        queue.postCallback(ran::countDown);
        events.enqueue(() -> { throw new IllegalStateException("listener failed"); });
        events.enqueue(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        queue.stopped = true;
        events.stopRequested = true;
    }

    @Test
    void notifyFinishedReleasesTheLockOfItsRequest() {
        Object monitor = new Object();
        MozillaReturnValueLock lock = new MozillaReturnValueLock(7, monitor);
        // The release comes before the wait, so the test hangs if doWait does not see that request
        // 7 has already finished.
        MozillaReturnValueLock.notifyFinished(7);
        synchronized (monitor) {
            lock.doWait();
        }
        assertTrue(lock.finished);
    }

    @Test
    void anAsyncInvokeDuringANativeCallWaitsOnItsMonitor() throws Exception {
        Object monitor = new Object();
        Runnable task = () -> { };
        Throwable[] failed = new Throwable[1];
        Thread invoker = new Thread(() -> {
            try {
                NativeInit.invoke(task, true);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        // With a monitor set, the asynchronous invoke waits on it; the loop notifies every 10 ms
        // until the invoker ends, so a missed notification only delays the test.
        NativeInit.setMonitor(monitor);
        invoker.start();
        try {
            while (invoker.isAlive()) {
                synchronized (monitor) {
                    monitor.notifyAll();
                }
                invoker.join(10);
            }
        } finally {
            // activeMonitor is a static field that is not accessible, so it is reset to null by
            // reflection; together with remove(task), this keeps the state from leaking into other
            // tests.
            Field active = NativeInit.class.getDeclaredField("activeMonitor");
            active.setAccessible(true);
            active.set(null, null);
            NativeInit.remove(task);
        }
        assertNull(failed[0]);
    }

    @Test
    void waitHandlesAndLocksMadeOnSeveralThreadsAtOnceAreAllKept() throws Exception {
        Thread[] makers = new Thread[4];
        CountDownLatch go = new CountDownLatch(1);
        // Four threads each make 20000 consecutive ids starting at t * 20000 (0, 20000, 40000,
        // 60000), so no ids overlap and each registry must end with 4 × 20000 = 80000 entries.
        for (int t = 0; t < makers.length; t++) {
            int first = t * 20000;
            makers[t] = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                for (int id = first; id < first + 20000; id++) {
                    new WaitHandle(id, this);
                    new MozillaReturnValueLock(id, this);
                }
            });
            makers[t].start();
        }
        // Releasing the latch lets all four makers start together, so their constructions really
        // overlap.
        go.countDown();
        for (Thread maker : makers) {
            maker.join();
        }
        try {
            assertEquals(80000, WaitHandle.handles.size());
            assertEquals(80000, MozillaReturnValueLock.pendingLocks.size());
        } finally {
            WaitHandle.handles.clear();
            MozillaReturnValueLock.pendingLocks.clear();
        }
    }
}
