/*
 * Canvas task that forwards a mouse or scroll-wheel event to the native window identified by
 * windowId. The first constructor wraps an AWT MouseEvent with an event type chosen by the caller,
 * while the second records scroll data and sets event type 5. execute sends type 5 through the
 * scroll dispatch and any other type through the mouse dispatch, taking position, click count,
 * button, modifiers and key states from the MouseEvent.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.MouseEvent;

public class SwingMouseEvent extends CanvasTask {
    /**
     * Set only by the first constructor and null for scroll tasks.
     */
    MouseEvent mouseEvent;
    int eventType;
    int windowId;
    int wheelDelta;
    int deltaX;
    int deltaY;
    int originX;
    int originY;
    int scrollType;
    int scrollModifiers;
    

    public SwingMouseEvent(MozillaBrowserCanvas canvas, int windowId, int eventType,
            MouseEvent mouseEvent) {
        super(canvas);
        this.eventType = eventType;
        this.windowId = windowId;
        this.mouseEvent = mouseEvent;
    }
    
    public SwingMouseEvent(MozillaBrowserCanvas canvas, int windowId, int wheelDelta,
            int deltaX, int deltaY, int originX, int originY,
            int scrollType, int scrollModifiers) {
        super(canvas);
        // 5 marks a scroll event
        this.eventType = 5;
        this.windowId = windowId;
        this.wheelDelta = wheelDelta;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.originX = originX;
        this.originY = originY;
        this.scrollType = scrollType;
        this.scrollModifiers = scrollModifiers;
        
    }

    public boolean execute() {
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (!serial && this.eventType == 5) {
            NativeMozillaLibrary.dispatchMouseScrollEvent(
                    new SwingWindowPointer(windowId), 
                    deltaX, 
                    deltaY, 
                    originX, 
                    wheelDelta, 
                    originY,
                    scrollType,
                    scrollModifiers);
            return false;
        }
       
        // Both paths return false, so execute never asks for further processing.
        NativeMozillaLibrary.dispatchMouseEvent(new SwingWindowPointer(serial ? eventType : windowId),
            serial ? 5 : mouseEvent.getX(),
            mouseEvent.getY(),
            mouseEvent.getClickCount(),
            mouseEvent.getButton(),
            mouseEvent.getModifiers(),
            eventType,
            mouseEvent.isPopupTrigger(),
            mouseEvent.isShiftDown(),
            mouseEvent.isControlDown());
        return false;
    }
}
