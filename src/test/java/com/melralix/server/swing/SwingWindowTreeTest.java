/*
 * Checks how SwingWindow instances nest and are found by point and by plugin port, and that a
 * window listens to its own focus changes. It also checks the range a SwingScrollBar reports once
 * its view size is set.
 */
package com.melralix.server.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SwingWindowTreeTest {

    @Test
    void theEnginesWindowsNestAndAreFoundByPointAndPluginPort() {
        SwingWindow top = new SwingWindow(new SwingWindowPointer(1));
        SwingWindow frame = new SwingWindow(new SwingWindowPointer(2));
        SwingWindow inner = new SwingWindow(new SwingWindowPointer(3));
        top.setBounds(0, 0, 400, 300);
        frame.Create(top, new Rectangle(100, 50, 200, 200), true);
        inner.Create(top, new Rectangle(0, 0, 50, 50), true);
        // After reparenting, inner sits in frame at frame's origin, so it spans 100..149 × 50..99.
        // (110,60) hits inner, (160,110) hits only frame, and (10,10) hits neither child.
        frame.reparent(inner);

        assertSame(inner, top.findChildAt(110, 60));
        assertSame(frame, top.findChildAt(160, 110));
        assertSame(top, top.findChildAt(10, 10));

        // The lookup uses a new pointer object with the same value 42, so the window is expected
        // to be found by value, not by identity.
        inner.registerPlugin(new PluginPortPointer(42));
        assertSame(inner, SwingWindow.lookupWindow(new PluginPortPointer(42)));
    }

    @Test
    void aWindowListensToItsOwnFocusChangesToHandThemToTheEngine() {
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);

        assertTrue(Arrays.asList(window.getFocusListeners()).contains(window));
    }

    @Test
    void aScrollBarsViewLargerThanItsOldRangeIsItsWholeThumb() {
        SwingScrollBar scrollBar = new SwingScrollBar(0);
        // Setting a view of 500 on a bar made with 0 is expected to give a visible amount of 500
        // and a maximum of 600.
        scrollBar.setScrollViewSize(500);

        assertEquals(500, scrollBar.scrollBar.getVisibleAmount());
        assertEquals(600, scrollBar.scrollBar.getMaximum());
    }
}
