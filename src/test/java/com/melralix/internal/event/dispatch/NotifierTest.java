/*
 * Checks that listener lists of the dispatch package pass events to the right listener methods. A
 * bad-certificate event reaches one method for each error bit set, and a location change reaches
 * each listener still registered, in the order they were added. The third test sets the static
 * MozillaBrowserCanvas.debugMode and saves and restores EventListenerManager.guardFlag around
 * creating a PromptSaveToFileEvent, so neither leaks into other tests.
 */
package com.melralix.internal.event.dispatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.event.BadCertificateAdapter;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NotifierTest {

    /**
     * Records the calls of the current test in order; each test gets a new instance, so it starts
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    void badCertificateGoesToTheMethodOfEachReason() {
        BadCertificateListenerList list = new BadCertificateListenerList();
        list.add(new BadCertificateAdapter() {
            public void confirmUnknownIssuer(BadCertificateEvent e) {
                calls.add("issuer");
            }

            public void confirmMismatchDomain(BadCertificateEvent e) {
                calls.add("domain");
            }

            public void confirmCertExpired(BadCertificateEvent e) {
                calls.add("expired");
            }
        });
        // Two bits are set, so only the domain and expired methods must run, in that order, and
        // confirmUnknownIssuer must not.
        BadCertificateEvent event = new BadCertificateEvent(this, null, "https://host/",
                BadCertificateEvent.ERROR_MISMATCH | BadCertificateEvent.ERROR_TIME);
        list.dispatch(new BadCertificateNotifier(list), event);
        assertEquals(List.of("domain", "expired"), calls);
    }

    @Test
    void locationChangeReachesTheListenersStillRegistered() {
        BrowserListenerList list = new BrowserListenerList();
        BrowserAdapter removed = recorder("removed");
        list.add(recorder("kept"));
        list.add(removed);
        // The listener removed after adding must not be called.
        list.remove(removed);
        BrowserEvent event = new BrowserEvent(this);
        event.setURL("http://example.org/");
        list.dispatch(new LocationChangedNotifier(list), event);
        assertEquals(List.of("kept http://example.org/"), calls);
    }

    @Test
    void aLocationChangeAfterASaveToFilePromptReachesEveryListener() {
        int debugMode = MozillaBrowserCanvas.debugMode;
        int guardFlag = EventListenerManager.guardFlag;
        try {
            MozillaBrowserCanvas.debugMode = 1;
            // Creating this event is the step under test; afterwards the location change must
            // still reach both listeners.
            new PromptSaveToFileEvent(this, "page", "html", "http://example.org/");
            BrowserListenerList list = new BrowserListenerList();
            list.add(recorder("first"));
            list.add(recorder("second"));
            BrowserEvent event = new BrowserEvent(this);
            event.setURL("http://example.org/");
            list.dispatch(new LocationChangedNotifier(list), event);
            assertEquals(List.of("first http://example.org/", "second http://example.org/"), calls);
        } finally {
            MozillaBrowserCanvas.debugMode = debugMode;
            EventListenerManager.guardFlag = guardFlag;
        }
    }

    /**
     * Makes a listener that records its name and the event's URL into calls.
     */
    private BrowserAdapter recorder(final String name) {
        return new BrowserAdapter() {
            public void onURLChange(BrowserEvent e) {
                calls.add(name + " " + e.getURL());
            }
        };
    }
}
