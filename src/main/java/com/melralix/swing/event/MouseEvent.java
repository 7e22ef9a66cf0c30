package com.melralix.swing.event;

import com.melralix.swing.dom.IElement;

import java.awt.Component;
import java.awt.event.InputEvent;

/**
 * A mouse event in the page: where it happened, its modifiers and the element under the mouse.
 */
public class MouseEvent extends java.awt.event.MouseEvent {

    private final IElement element;

    public MouseEvent(Component source, int id, int modifiers, int x, int y, int clickCount, IElement element) {
        // The time is taken at construction. The popup trigger is set whenever the right-button
        // down mask is in modifiers, e.g. 0x1000 gives true.
        super(source, id, System.currentTimeMillis(), modifiers, x, y, clickCount,
                (modifiers & InputEvent.BUTTON3_DOWN_MASK) != 0);
        this.element = element;
    }

    public IElement getElement() {
        return element;
    }
}
