/*
 * Receives WindowEvent notices of new windows, destroyed windows and window resizes.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface WindowListener extends EventListener {
    void onNewWindow(WindowEvent event);

    void onWindowDestroy(WindowEvent event);

    void onWindowResize(WindowEvent event);
}
