/*
 * Shuts down each native plugin port in the array in order, passing the AWT tree lock and an
 * event-thread flag. It stops early when abortRequested becomes set. It always stores a fresh
 * non-null object as its result, including for a null array.
 */
package com.melralix.server;

import com.melralix.server.pointer.PluginPortPointer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PluginShutdownTask extends CanvasTask {

	private final PluginPortPointer[] plugins;

	public PluginShutdownTask(PluginPortPointer[] plugins) {
		super(null);
		this.plugins = plugins;
	}

	public boolean execute() {
		if (plugins != null) {
			// One panel is created only to obtain the AWT tree lock for all the calls.
			JPanel panel = new JPanel();
			for (int index = 0; index < plugins.length; index++) {
				NativeMozillaLibrary.shutdownPlugin(plugins[index], panel.getTreeLock(), SwingUtilities.isEventDispatchThread());
				if (NativeMozillaLibrary.abortRequested) {
					break;
				}
			}
		}
		
		setResult(new Object());
		return false;
	}

}
