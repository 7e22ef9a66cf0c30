/*
 * Runs an AppletMessageQueue on its own thread named "queue". A message whose performTask returns
 * true must run again, and the thread must end after a message whose lastMessage is true.
 */
package com.melralix.server.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AppletMessageQueueTest {

    private final List<String> runs = new ArrayList<>();

    @Test
    void aMessageAskingAgainRunsAgainAndTheLastOneEndsTheQueue() throws Exception {
        AppletMessageQueue queue = new AppletMessageQueue(null, Thread.currentThread().getThreadGroup(), "queue");
        AppletMessage last = new AppletMessage() {
            public boolean performTask() {
                runs.add("last@" + Thread.currentThread().getName());
                return false;
            }

            public boolean lastMessage() {
                return true;
            }
        };
        queue.sendMessage(new AppletMessage() {
            public boolean performTask() {
                runs.add("start@" + Thread.currentThread().getName());
                // The first run returns true to be run again; the second sends the closing message
                // and returns false.
                if (runs.size() == 1) {
                    return true;
                }
                queue.sendMessage(last);
                return false;
            }
        });
        queue.start();
        // join waits at most five seconds; isAlive then being false shows that the last message
        // ended the thread.
        queue.join(5000);
        assertFalse(queue.isAlive());
        // The thread names show that every run happened on the queue's own thread.
        assertEquals(List.of("start@queue", "start@queue", "last@queue"), runs);
    }
}
