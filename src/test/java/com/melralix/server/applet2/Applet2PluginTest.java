/*
 * Covers the applet plugin's worker loop, its event port and instance creation. Recorder logs its
 * life-cycle calls to a shared list. The first test has the loop run a resize that loads Recorder
 * by class name, follows the container's attach, add and detach calls, and then stops the loop.
 * The second test forwards an applet through the port to a dispatcher listener; the third checks
 * that create yields null when applet mode is 0.
 */
package com.melralix.server.applet2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.applet2.a.AppletComponentHolder;
import com.melralix.server.applet2.a.AppletEventDispatcher;
import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.event.AppletEvent;

import java.applet.Applet;
import java.awt.Component;
import java.awt.EventQueue;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class Applet2PluginTest {

    public static class Recorder extends Applet {
        /**
         * Static and synchronized because the applet's methods run on loop threads while the test
         * reads the list; it is expected to be empty when the test starts.
         */
        static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        public void init() {
            calls.add("init " + getWidth() + "x" + getHeight() + " " + getParameter("greeting"));
        }

        public void start() {
            calls.add("start");
        }

        public void stop() {
            // Records isActive, which is expected to be false once stop is called.
            calls.add("stop " + isActive());
        }

        public void destroy() {
            calls.add("destroy");
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void theWorkerLoopStartsTheNamedAppletInItsContainerAndStopsIt() throws Exception {
        // the tag's texts are decoded through a charset named by a hidden string: the test answers them
        AppletDescriptor descriptor = new AppletDescriptor(null, 0, new byte[0][], new byte[0][], null) {
            public String getMainClassName() {
                return Recorder.class.getName();
            }

            public String getParameter(String name) {
                return "greeting".equals(name) ? "hello" : null;
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        AppletStubFactory stubs = new AppletStubFactory(descriptor, new AppletDocumentShower(null), () -> null);
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        // attach and detach record how many life-cycle calls came before them, so "attach 0" and
        // "detach 2" show that attaching comes before init and detaching after init and start.
        AppletContainer container = new AppletContainer() {
            public void addComponent(Component component) { seen.add(component); }
            public void removeComponent(Component component) { seen.add("removed"); }
            public void attach(AppletComponentHolder applet) { seen.add("attach " + Recorder.calls.size()); }
            public void detach(AppletComponentHolder applet) { seen.add("detach " + Recorder.calls.size()); }
        };
        CountDownLatch released = new CountDownLatch(1);
        // The last argument is called when the loop lets go of its work; it counts down the latch
        // the test waits on after stop.
        WorkerLoop loop = new WorkerLoop(new AppletThreadFactory(Thread.currentThread().getThreadGroup(), loader),
                new AppletRunnerFactory(loader, descriptor, stubs), released::countDown);
        loop.start2();

        // The resize places the applet at 0,0 with size 120x80, which is the size init reports.
        loop.submit(runner -> runner.resize(container, new AppletDimensions(0, 0, 120, 80, 0, 0, 0, 0)));
        // Waits up to 500 times 10 ms, about five seconds, for the container to see attach, the
        // added component and detach.
        for (int i = 0; i < 500 && seen.size() < 3; i++) {
            Thread.sleep(10);
        }
        // An empty task run with invokeAndWait returns only after the event-thread work queued
        // before it is done.
        EventQueue.invokeAndWait(() -> { });
        // The second container event is the component that was added, and it must be the Recorder
        // instance itself.
        Recorder applet = (Recorder) seen.get(1);
        assertEquals(List.of("init 120x80 hello", "start"), Recorder.calls);
        assertEquals(List.of("attach 0", applet, "detach 2"), seen);
        assertTrue(applet.isVisible());

        loop.stop();
        // stop must reach the release callback within ten seconds, after which the applet has been
        // stopped and destroyed.
        assertTrue(released.await(10, TimeUnit.SECONDS));
        EventQueue.invokeAndWait(() -> { });
        assertEquals(List.of("init 120x80 hello", "start", "stop false", "destroy"), Recorder.calls);
        // After the three events seen earlier, the fourth is the component's removal.
        assertEquals("removed", seen.get(3));
    }

    @Test
    void anAppletThePortForwardsReachesTheAppletListeners() throws Exception {
        LinkedBlockingQueue<AppletEvent> heard = new LinkedBlockingQueue<>();
        AppletEventDispatcher listeners = new AppletEventDispatcher();
        listeners.addListener(heard::add);
        Applet applet = new Applet();
        try {
            // The port wraps a window pointer numbered 1; the forwarded holder's applet must come
            // out as the event's source.
            new AppletPluginPort(new SwingWindow(new SwingWindowPointer(1)), listeners, null)
                    .forwardEvent(new AppletComponentHolder(applet));
            assertSame(applet, heard.poll(10, TimeUnit.SECONDS).getSource());
        } finally {
            // The dispatcher is disposed even when the poll times out.
            listeners.dispose();
        }
    }

    @Test
    void noInstanceIsMadeWhileTheAppletModeKeepsAppletsOff() {
        // With applet mode 0 applets are kept off, so create must give no instance.
        AppletPluginInstance.updateSecurity(0);
        assertNull(AppletPluginInstance.create(null, bytes("applet"), 0, new byte[0][], new byte[0][],
                bytes("file:/tmp/"), "file:/tmp/page.html", "agent"));
    }
}
