package com.melralix.internal.event.dispatch;

import com.melralix.swing.dom.IElement;

import java.util.EventObject;

/**
 * A change of a form element in the page: a check box, radio button, text input or button.
 */
public class ContentEvent extends EventObject {

    private final IElement element;

    /**
     * EventObject rejects a null source with IllegalArgumentException. The element is stored as
     * given and may be null.
     */
    public ContentEvent(Object source, IElement element) {
        super(source);
        this.element = element;
    }

    public IElement getElement() {
        return element;
    }
}
