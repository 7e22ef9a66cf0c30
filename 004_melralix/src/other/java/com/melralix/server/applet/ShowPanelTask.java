/*
 * A task queued by LoaderRunnable once layout is done. It prepares the wrapper's layout on the
 * task thread, then schedules a LayoutRunnable on the Swing event thread with the applet's current
 * width and height and PluginPortPointer.NULL as the port.
 */
package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

import javax.swing.SwingUtilities;

class ShowPanelTask extends WaitableTask {

	private final LoaderRunnable owner;

	ShowPanelTask(final LoaderRunnable o) {
		super();
		this.owner = o;
	}

	public boolean execute() {

		AppletWrapper.prepareLayout(LoaderRunnable.getWrapper(this.owner));

		SwingUtilities.invokeLater(new LayoutRunnable(LoaderRunnable.getWrapper(this.owner),
				AppletWrapper.getAppletWidth(LoaderRunnable.getWrapper(this.owner)), AppletWrapper.getAppletHeight(LoaderRunnable.getWrapper(this.owner)), PluginPortPointer.NULL));

		return false;

	}


}
