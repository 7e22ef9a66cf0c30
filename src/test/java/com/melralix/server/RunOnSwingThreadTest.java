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
        new RunOnSwingThread(queue, null, new boolean[2], new EventObject(this), 0) {
            public void doRun() {
                on[0] = Thread.currentThread();
                ran.countDown();
            }
        };
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        queue.stopped = true;
        assertEquals(queue, on[0]);
    }

    @Test
    void aCallbackThatThrowsLeavesTheQueueRunning() throws Exception {
        CallbackQueue queue = new CallbackQueue();
        EventQueueThread events = new EventQueueThread();
        queue.start();
        events.start();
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
            Field active = NativeInit.class.getDeclaredField("activeMonitor");
            active.setAccessible(true);
            active.set(null, null);
            NativeInit.remove(task);
        }
        assertNull(failed[0]);
    }
}
