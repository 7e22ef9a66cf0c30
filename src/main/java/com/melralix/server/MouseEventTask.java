package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.MouseEvent;

public class MouseEventTask extends CanvasTask {
    private final SwingWindowPointer pointer;
    private MouseEvent mouseEvent;
    private final int eventType;
    private int scrollAmount;
    private final int x;
    private final int y;
    private int scrollDirection;
    private int scrollFlags;
    private int scrollUnits;
    private int scrollSteps;

    public MouseEventTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, int eventType, MouseEvent mouseEvent, int x, int y) {
        super(canvas);
        this.eventType = eventType;
        this.pointer = pointer;
        this.mouseEvent = mouseEvent;
        this.x = x;
        this.y = y;
    }

    public MouseEventTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, int scrollAmount, int x, int y,
                          int direction, int flags, int units, int steps) {
        super(canvas);
        // 5 marks a scroll event
        this.eventType = 5;
        this.pointer = pointer;
        this.scrollAmount = scrollAmount;
        this.x = x;
        this.y = y;
        this.scrollDirection = direction;
        this.scrollFlags = flags;
        this.scrollUnits = units;
        this.scrollSteps = steps;
    }

    public boolean execute() {
        if (eventType == 5) {
            NativeMozillaLibrary.dispatchMouseScrollEvent(pointer, x, y, scrollDirection, scrollAmount,
                scrollFlags, scrollUnits, scrollSteps);
            return false;
        }
        if (eventType == 30) {
            // dispatch as a single and/or a double click depending on the click count
            ClickFilter filter = new ClickFilter(canvas.getOptionsService());
            final int mouseClickCount = mouseEvent.getClickCount();
            if (filter.allowClick(mouseClickCount))
                NativeMozillaLibrary.dispatchMouseEvent(pointer, x, y, 1, mouseEvent.getButton(), mouseEvent
                    .getModifiers(), eventType, mouseEvent.isPopupTrigger(), mouseEvent.isShiftDown(), mouseEvent
                    .isControlDown());
            if (filter.isEvenClick(mouseClickCount))
                NativeMozillaLibrary.dispatchMouseEvent(pointer, x, y, 2, mouseEvent.getButton(), mouseEvent
                    .getModifiers(), eventType, mouseEvent.isPopupTrigger(), mouseEvent.isShiftDown(), mouseEvent
                    .isControlDown());
            return false;
        }
        NativeMozillaLibrary.dispatchMouseEvent(pointer, x, y, mouseEvent.getClickCount(), mouseEvent.getButton(),
            mouseEvent.getModifiers(), eventType, mouseEvent.isPopupTrigger(), mouseEvent.isShiftDown(), mouseEvent
                .isControlDown());
        return false;
    }
}
