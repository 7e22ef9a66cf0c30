/*
 * An empty MouseListener; subclasses override just the click, double-click, down or up callbacks
 * they use.
 */
package com.melralix.swing.event;

public class MouseAdapter implements MouseListener {
    public void onClick(MouseEvent event) {
    }

    public void onDoubleClick(MouseEvent event) {
    }

    public void onMouseDown(MouseEvent event) {
    }

    public void onMouseUp(MouseEvent event) {
    }
}
