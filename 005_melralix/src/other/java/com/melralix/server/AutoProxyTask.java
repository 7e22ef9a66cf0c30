/*
 * Hands a proxy autoconfiguration address to the native library, but only once the canvas's
 * readyState is no longer 0; until then it returns true.
 */
package com.melralix.server;

// used for proxy autoconfiguration
class AutoProxyTask extends BrowserTask
{

	private String proxyUrl;

	public AutoProxyTask(MozillaBrowserCanvas component, String proxyUrl)
	{
		super(component);
		this.proxyUrl = proxyUrl;
	}

	public boolean task(TaskContext taskcontext)
	{
		if (canvas.readyState() != 0)
		{
			NativeMozillaLibrary.autoconfigureProxy(proxyUrl);
			return false;
		} else
		{
			return true;
		}
	}
}
