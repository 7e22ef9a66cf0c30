package com.melralix.server.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Cursor;

import org.junit.jupiter.api.Test;

class CursorTask005Test {

    @Test
    void eachTaskShowsItsCursorOnTheWindow() {
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);
        Runnable[] tasks = { new HandCursorTask(window), new TextCursorTask(window),
                new ResizeSouthWestCursorTask(window), new ResetCursorTask(window) };
        int[] cursors = { Cursor.HAND_CURSOR, Cursor.TEXT_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.DEFAULT_CURSOR };
        for (int i = 0; i < tasks.length; i++) {
            tasks[i].run();
            assertEquals(cursors[i], window.getCursor().getType());
        }
    }
}
