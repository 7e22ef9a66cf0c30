package com.melralix.server.applet2;

import com.melralix.server.util.Preconditions;
import java.awt.EventQueue;

class AppletSession {
	private final ThreadChecker owner;
	private final ClassLoader loader;
	private final AppletDescriptor descriptor;
	private final AppletStubImpl control;
	private AppletHost applet;

	public AppletSession(final ThreadChecker owner, final ClassLoader loader, final AppletDescriptor descriptor, final AppletStubFactory controlFactory) {
		owner.checkThread();
		this.owner = owner;
		this.loader = loader;
		this.descriptor = descriptor;
		this.control = controlFactory.createStub();
	}
	
	private void launch(final AppletContainer container, final NativeHandles handles) {
		final Class appletClass = loadAppletClass();
		final AppletHost applet = AppletHost.create(appletClass, container);
		this.applet = applet;
		
		applet.registerListener();
		applet.setStub(control);
		applet.hide();
		applet.setSize(handles.getFirstInt(), handles.getSecondInt());
		applet.attach();
		applet.init();
		applet.start();
		control.setActive(true);
		
		EventQueue.invokeLater(new ShowAppletTask(this, applet) );
		applet.unregisterListener();
	}
	
	public void stop() {
		owner.checkThread();
		if (applet == null) {
			return;
		}
		final DispatchRunner runner = new DispatchRunner(this.applet);
		this.applet = null;
		control.setActive(false);
		try{
			runner.invokeOnEventThread();
			runner.tickTarget();
			runner.flushTarget();
		}finally{
			runner.scheduleUpdate();
		}
	}

	public void ensureRunning(final AppletContainer container, final NativeHandles handles) {
		owner.checkThread();
		if (applet == null) {
			launch(container, handles);
			if (Preconditions.flag == 0)
				return;
		}

		updateBounds(handles);
	}

	private Class loadAppletClass() {
		final String className = descriptor.getMainClassName();
		try {
			return Class.forName(className, true, loader);
		} catch (ClassNotFoundException ex) {
			throw new AppletException(ex);
		}
	}

	private void updateBounds(final NativeHandles handles) {
		final AppletHost appletHost = applet;
		EventQueue.invokeLater(new ResizeAppletTask(this, appletHost, handles) );
	}
}
