/*
 * A queued task that carries plugin window info and a port pointer. When executed it hands both to
 * the wrapper's scheduleWindow and returns false, without posting a result for getResult.
 */
package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

public class AppletInitTask extends WaitableTask {

	private final AppletWrapper wrapper;
	
	private final PluginWindowInfo info;
	
	private final PluginPortPointer peer;
	
	public AppletInitTask(AppletWrapper w, PluginWindowInfo info,PluginPortPointer peer) {
		this.wrapper=w;
		this.info=info;
		this.peer=peer;
	}
	
	public boolean execute() {
		
		
		this.wrapper.scheduleWindow(this.info,this.peer);
		
		return false;
	}

}
