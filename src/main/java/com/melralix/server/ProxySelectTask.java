/*
 * Sets the native proxy mode once the canvas's native pointer is not null, returning false after
 * doing so and true while it is still null.
 */
package com.melralix.server;

// used for proxy selection
class ProxySelectTask extends BrowserTask
{

	private int proxyMode;

	public ProxySelectTask(MozillaBrowserCanvas component, int proxyMode)
	{
		super(component);
		this.proxyMode = proxyMode;
	}

	public boolean execute()
	{
		if (!canvas.getNativePointer().isNull())
		{
			NativeMozillaLibrary.useProxy(proxyMode);
			return false;
		} else
		{
			return true;
		}
	}
}
