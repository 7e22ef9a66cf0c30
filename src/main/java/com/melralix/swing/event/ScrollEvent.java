/*
 * Records a document's new scroll offsets, as longs, together with an associated canvas object.
 * The document is the event source returned by getSource, and all three values are fixed at
 * construction.
 */
package com.melralix.swing.event;

import java.util.EventObject;

/**
 * The scroll position of a document changed.
 */
public class ScrollEvent extends EventObject {

    private final long scrollX;

    private final long scrollY;

    private final Object canvas;

    public ScrollEvent(Object document, long scrollX, long scrollY, Object canvas) {
        super(document);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.canvas = canvas;
    }

    public long getScrollX() {
        return scrollX;
    }

    public long getScrollY() {
        return scrollY;
    }

    public Object getCanvas() {
        return canvas;
    }
}
