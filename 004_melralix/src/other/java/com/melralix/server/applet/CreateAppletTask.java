/*
 * A queued task that has the AppletWrapper create its applet from JVM and plugin tag data,
 * optionally with a browser canvas and a name. Each constructor stores its arguments and then
 * passes this task to a CreateAppletAction run through AccessController.doPrivileged. Later,
 * execute() forwards the stored fields to createApplet.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.security.AccessController;
import java.security.PrivilegedActionException;

public class CreateAppletTask extends WaitableTask {

	AppletWrapper wrapper;
	JVMTagInfo jvmTag;
	PluginTagInfo pluginTag;
	MozillaBrowserCanvas canvas;
	String name;
	
	private void launch() {
		try {		
			AccessController.doPrivileged(new CreateAppletAction(this));
		} catch (PrivilegedActionException e) {
			// A PrivilegedActionException is only printed, so the constructor still returns
			// normally.
			System.out.println(e);
		}
	}
	
	public CreateAppletTask(AppletWrapper wrapper, JVMTagInfo jvmTag, PluginTagInfo pluginTag) {
		this.wrapper=wrapper;
		this.jvmTag=jvmTag;
		this.pluginTag=pluginTag;
		this.canvas=null;
		this.name=null;
		// Launch runs last, so every field is already assigned when the privileged action receives
		// this task.
		this.launch();
	}
	
	public CreateAppletTask(AppletWrapper wrapper, JVMTagInfo jvmTag, PluginTagInfo pluginTag,MozillaBrowserCanvas canvas,String name) {
		this.wrapper=wrapper;
		this.jvmTag=jvmTag;
		this.pluginTag=pluginTag;
		this.canvas=canvas;
		this.name=name;
		this.launch();
	}
	
	public boolean execute() {
		
		wrapper.createApplet(jvmTag,pluginTag,canvas,name);
		
		return false;
	}

}
