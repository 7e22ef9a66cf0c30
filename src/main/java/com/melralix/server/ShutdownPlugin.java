/*
 * Canvas task that shuts down each plugin whose id is listed. For each id it hands the native
 * library a plugin port pointer, the tree lock of a new JPanel and whether the call is running on
 * the event dispatch thread. It then stores a fresh Object as its result and returns false.
 */
package com.melralix.server;

import com.melralix.server.pointer.PluginPortPointer;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ShutdownPlugin extends CanvasTask {
    int[] pluginIds;

    public ShutdownPlugin(MozillaBrowserCanvas canvas, int[] pluginIds) {
        super(canvas);
        this.pluginIds = pluginIds;
    }

    public boolean execute(){ 
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (!serial && pluginIds != null) {
            // Component.getTreeLock returns AWT's shared component tree lock, so the native side
            // receives that global lock.
            JPanel panel = new JPanel();
            for (int i = 0; i < pluginIds.length; i++) {                
                NativeMozillaLibrary.shutdownPlugin(new PluginPortPointer(pluginIds[i]), panel.getTreeLock(), SwingUtilities.isEventDispatchThread());
                if (serial) {
                    return false;
                }
            }
        }
        // Reached even when pluginIds is null, so anything waiting on the result is released in
        // every case.
        setResult(new Object());
        return false;
    }
}
