/*
 * Wraps a ShutdownPlugin so its execute call can be passed around and run as a Runnable.
 */
package com.melralix.server.swing;

import com.melralix.server.ShutdownPlugin;

 class ShutdownTask implements Runnable
{
	private final ShutdownPlugin plugin;
	
	ShutdownTask(ShutdownPlugin plugin) {
		this.plugin = plugin;
	}
			
	public void run() 
	{
		plugin.execute();
	}
}
