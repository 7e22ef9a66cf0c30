/*
 * Tests the bridge between page scripts and applet objects. A wrapped object answers hasIndex,
 * getIndex and setIndex by field name or array index, and each answer is a Variant whose kind
 * character tags the result. Calls also move between the caller's thread and the bridge's own
 * script thread. The bridge is built from a thread factory for the current thread group and class
 * loader, plus a Runnable::run executor that runs handed work at once on the calling thread.
 */
package com.melralix.server.applet2.js;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.applet2.AppletThreadFactory;
import com.melralix.server.applet2.js.bridge.ScriptBridge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Applet2ScriptTest {

    public static class Target {
        public String label = "first";
        public String[] names = { "a", "b" };
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh bridge,
     * which shutDown stops afterwards.
     */
    private final ScriptBridge bridge = new ScriptBridge(
            new AppletThreadFactory(Thread.currentThread().getThreadGroup(), getClass().getClassLoader()), Runnable::run);

    @AfterEach
    void shutDown() {
        bridge.shutdown();
    }

    @Test
    void pageScriptsReadAndWriteAnAppletsFieldsAndArraysOnItsScriptThread() {
        Target target = new Target();
        Scope scope = new ValueBridge(bridge).getScope();
        ScriptableObject object = scope.wrap(target);

        assertTrue(object.hasIndex("label", 0));
        assertFalse(object.hasIndex("missing", 0));
        // the field is read on the bridge's thread: elsewhere its guard fails and an exception comes back
        Variant read = object.getIndex("label", 0);
        // The read answers kind 's' with the field's text. The write below answers kind 'v', and
        // its value then shows in the target's own field.
        assertEquals('s', read.getKind());
        assertEquals("first", read.getValue());
        assertEquals('v', object.setIndex("label", 0, "second").getKind());
        assertEquals("second", target.label);

        ScriptableObject names = scope.wrap(target.names);
        // An array is wrapped the same way, and its elements are reached with a null name and the
        // index. Index 2 is past the end of the two-element array, so hasIndex is false.
        assertEquals("b", names.getIndex(null, 1).getValue());
        assertFalse(names.hasIndex(null, 2));
    }

    @Test
    void aCallBackIntoThePageRunsOnTheCallingThreadWhileTheScriptWaits() {
        Thread caller = Thread.currentThread();
        Variant result = bridge.call(() -> {
            Thread scriptThread = Thread.currentThread();
            Object back = bridge.invoke(() -> Thread.currentThread());
            // The boolean is true only if the body ran on a thread other than the test's and
            // invoke ran its lambda back on the test thread. The test reads that true as the
            // number 1.0.
            return Variant.ofBoolean(scriptThread != caller && back == caller);
        });
        assertEquals('b', result.getKind());
        assertEquals(1.0, result.getNumber());

        // After shutdown, a call answers an exception Variant instead of running its body. The
        // @AfterEach hook then shuts the bridge down a second time.
        bridge.shutdown();
        assertTrue(bridge.call(() -> Variant.voidValue()).isException());
    }
}
