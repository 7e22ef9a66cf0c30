package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

public class AppletInitTask extends WaitableTask {

	private final AppletWrapper wrapper;
	
	private final AppletInitInfo info;
	
	private final PluginPortPointer peer;
	
	public AppletInitTask(AppletWrapper w, AppletInitInfo info,PluginPortPointer peer) {
		this.wrapper=w;
		this.info=info;
		this.peer=peer;
	}
	
	public boolean execute() {
		
		
		this.wrapper.attachApplet(this.info,this.peer);
		
		return false;
	}

}
