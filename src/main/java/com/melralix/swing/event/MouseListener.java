/*
 * Receives the page's mouse events: single and double clicks, and button presses and releases.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface MouseListener extends EventListener {
    void onClick(MouseEvent event);

    void onDoubleClick(MouseEvent event);

    void onMouseDown(MouseEvent event);

    void onMouseUp(MouseEvent event);
}
