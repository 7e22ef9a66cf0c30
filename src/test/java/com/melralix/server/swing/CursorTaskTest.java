/*
 * Checks that each number handed to SwingWindow.invokeCommand sets the matching cursor on the
 * window.
 */
package com.melralix.server.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Cursor;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CursorTaskTest {

    @Test
    void theEnginesCursorNumberShowsItsCursorOnTheWindow() throws Exception {
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);
        int[] numbers = { 3, 2, 11, 13, 12, 0 };
        // The two arrays pair up by index: 3 gives the hand cursor, 2 the text cursor, 11
        // south-west resize, 13 move, and both 12 and 0 the default cursor.
        int[] cursors = { Cursor.HAND_CURSOR, Cursor.TEXT_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.MOVE_CURSOR,
                Cursor.DEFAULT_CURSOR, Cursor.DEFAULT_CURSOR };
        for (int i = 0; i < numbers.length; i++) {
            window.invokeCommand(numbers[i]);
            // An empty task run with invokeAndWait returns only after events queued before it, so
            // any cursor change queued on the event thread is in place before it is read.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(cursors[i], window.getCursor().getType());
        }
    }
}
