/*
 * Receives a ScrollEvent when a document's scroll position changes.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface ScrollPositionListener extends EventListener {
    void onScrollPositionChange(ScrollEvent event);
}
