package com.melralix.server.swing.theme;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Gives a component another size for one painting and restores its own size afterwards.
 */
class ComponentResizer {

    private Component component;

    private Dimension size;

    /**
     * Only the latest original size is kept; a second resize before restore would record the
     * already changed size.
     */
    void resize(Component component, int width, int height) {
        this.component = component;
        this.size = component.getSize();
        component.setSize(width, height);
    }

    void restore() {
        // Calling restore before any resize does nothing.
        if (component != null) {
            component.setSize(size);
        }
    }
}
