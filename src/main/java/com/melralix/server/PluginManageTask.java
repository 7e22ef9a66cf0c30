/*
 * Passes the stored pointer, flag and component to the native call, together with the canvas tree
 * lock and whether the caller is on the event dispatch thread, which is sampled when execute runs.
 * It returns false without first checking the native pointer, unlike the proxy tasks.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Hands plugin management for a Swing window to the native layer.
 */
public class PluginManageTask extends CanvasTask {

    private final boolean enabled;
    private final SwingWindowPointer pointer;
    private final Component component;

    public PluginManageTask(MozillaBrowserCanvas owner, SwingWindowPointer pointer, boolean enabled, Component component) {
        super(owner);
        this.enabled = enabled;
        this.pointer = pointer;
        this.component = component;
    }

    public boolean execute() {
        NativeMozillaLibrary.swingWindowPluginManage(pointer, enabled, component, canvas.getTreeLock(), SwingUtilities
            .isEventDispatchThread());
        return false;
    }
}
