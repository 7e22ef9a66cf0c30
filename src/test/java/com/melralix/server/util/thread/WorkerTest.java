/*
 * Checks that Worker runs submitted tasks one after another on its own thread, in submission
 * order. It also checks that a submit from a different thread, after the test thread has
 * submitted, throws WrongThreadException.
 */
package com.melralix.server.util.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class WorkerTest {

    @Test
    void runsTasksInOrderOnItsThreadAndRefusesASecondSubmitter() throws Exception {
        Worker worker = new Worker("worker");
        // Synchronized because the worker thread adds to the list while the test thread later
        // reads it.
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // A one-slot array lets the lambda store the thread it ran on.
        Thread[] ranOn = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        worker.start();
        worker.submit(() -> ran.add("first"));
        worker.submit(() -> {
            ranOn[0] = Thread.currentThread();
            ran.add("second");
            done.countDown();
        });
        // The last task counts the latch down. Since the worker keeps submission order, both tasks
        // have run once await returns true.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("first", "second"), ran);
        assertNotSame(Thread.currentThread(), ranOn[0]);

        Throwable[] refused = new Throwable[1];
        Thread other = new Thread(() -> {
            try {
                worker.submit(() -> ran.add("other"));
            } catch (Throwable t) {
                // Keeps whatever was thrown for the test thread, which reads it only after join.
                refused[0] = t;
            }
        });
        other.start();
        other.join();
        assertInstanceOf(WrongThreadException.class, refused[0]);
        // Stops the worker's thread once the checks are done.
        worker.shutdown();
    }
}
