/*
 * Sends one left-button click at a stored point of a Swing window to the native layer. It does
 * this as two native mouse events that share the point, the button and every other argument,
 * differing only in type code: 10 first, then 20.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.MouseEvent;

public class ClickTask extends CanvasTask {
    private final SwingWindowPointer pointer;
    private final int x;
    private final int y;

    public ClickTask(MozillaBrowserCanvas owner, SwingWindowPointer pointer, int x, int y) {
        super(owner);
        this.pointer = pointer;
        this.x = x;
        this.y = y;
    }

    public boolean execute() {
        dispatchClick(10);
        dispatchClick(20);
        return false;
    }

    private void dispatchClick(int type) {
        NativeMozillaLibrary.dispatchMouseEvent(pointer, x, y, 1, MouseEvent.BUTTON1, 0, type, false, false, false);
    }
}
