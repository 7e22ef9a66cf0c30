/*
 * NativeTask whose work has the native library paint the given rectangle of a Swing window pointer
 * into the supplied Graphics at once. The rectangle is unpacked into x, y, width and height.
 * cancel is empty, so cancelling only leaves the paint undone.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SwingPaintTask
extends NativeTask {
    private final SwingWindowPointer windowPointer;
    private final Rectangle bounds;
    private final Graphics graphics;

    public SwingPaintTask(SwingWindowPointer swingWindowPointer, Rectangle rectangle, Graphics graphics, Object object) {
        super(object);
        this.windowPointer = swingWindowPointer;
        this.bounds = rectangle;
        this.graphics = graphics;
    }

    public void doWork() {
        NativeMozillaLibrary.startSwingWindowPaintNow(this.windowPointer, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height, this.graphics);
    }

    public void cancel() {
    }
}
