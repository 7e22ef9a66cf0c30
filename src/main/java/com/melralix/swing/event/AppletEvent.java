package com.melralix.swing.event;

import java.applet.Applet;
import java.util.EventObject;

/**
 * Tells an {@link AppletListener} of an applet that a page's plug-in runs; its source is the
 * applet.
 */
public class AppletEvent extends EventObject
{
	/**
	 * EventObject rejects a null source, so the applet must not be null.
	 */
	public AppletEvent(Applet applet)
	{
		super(applet);
	}
}
