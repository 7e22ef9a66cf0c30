package com.melralix.swing.event;

import java.util.EventListener;

/**
 * Listeners here learn only of start; there is no stop callback.
 */
public interface AppletListener extends EventListener {

    /**
     * An applet of the page's plug-in has been initialized and started.
     */
    void appletStarted(AppletEvent event);
}
