package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.InputEvent;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class KeysEventsTest {

    /** A page key event reaches the listeners with the engine's modifier bits, Enter as line feed. */
    @Test
    void translatesModifiersAndEnter() {
        KeysEvents enter = new KeysEvents(null, KeysEvents.DOMKEYDOWN, InputEvent.SHIFT_MASK | InputEvent.ALT_MASK, 13, '\r');
        assertEquals(10, enter.keyCode);
        assertEquals(0x40 | 0x200, enter.modifiers);
        KeysEvents a = new KeysEvents(null, KeysEvents.DOMKEYPRESS, InputEvent.CTRL_MASK | InputEvent.META_MASK, 65, 'a');
        assertEquals(65, a.keyCode);
        assertEquals(0x80 | 0x100, a.modifiers);
    }

    /** A wheel scroll goes to the engine as a scroll alone, also while an abort is requested. */
    @Test
    void aScrollWhileAnAbortIsRequestedIsNoMouseEvent() {
        System.load(new File("target/engine/libengine-standin.so").getAbsolutePath());
        NativeMozillaLibrary.abortRequested = true;
        try {
            assertFalse(new MouseEventTask(null, null, 1, 5, 5, 0, 0, 0, 1).execute());
        } finally {
            NativeMozillaLibrary.abortRequested = false;
        }
    }

    /** The canvas looks through all its blocked URLs, also while an abort is requested. */
    @Test
    void aBlockedURLPastTheFirstIsRemovedWhileAnAbortIsRequested() {
        MozillaBrowserCanvas canvas = new MozillaBrowserCanvas(null, null);
        canvas.addBlockedURL("http://localhost/a.html");
        canvas.addBlockedURL("http://localhost/b.html");
        NativeMozillaLibrary.abortRequested = true;
        try {
            canvas.removeBlockedURL("http://localhost/b.html");
        } finally {
            NativeMozillaLibrary.abortRequested = false;
        }
        assertEquals(List.of("http://localhost/a.html"), MozillaBrowserCanvas.getBlockedUrls(canvas));
    }
}
