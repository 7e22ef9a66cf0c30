package com.melralix.server.applet2;

import com.melralix.server.applet2.b.StreamHandlerRegistry;
import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObjectFactory;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

import java.security.Policy;

import sun.applet.AppletSecurity;

public class AppletPluginInstance {
	private static volatile boolean securityEnabled = false;
	private final PointerHolder nativePointer;
	private final AppletDescriptor descriptor;
	private volatile AppletPluginController session;

	private AppletPluginInstance(final PointerHolder nativePointer, final AppletDescriptor descriptor) {
		this.nativePointer = nativePointer;
		this.descriptor = descriptor;
	}

	public void stop() {
		final AppletPluginController session = this.session;
		if (session != null) {
			session.stop();
		}
	}

	public void start(final AppletPluginPort port, final int shortSize, final int shortSize2, final long startNative, 
			final long endNative, final int posX, final int posY, final int width, final int height){
		final AppletDimensions handles = new AppletDimensions(shortSize, shortSize2, startNative, endNative, posX, posY, width, height);
		if (session == null) {
			session = AppletPluginController.create(nativePointer, descriptor, port);
		}
		session.start(port, handles);
	}

	public ScriptableObject getScriptableObject() {
		return session.getScriptableObject();
	}

	public ForeignObjectFactory getForeignObjectFactory() {
		return session.getForeignObjectFactory();
	}

	public static AppletPluginInstance create(final ManagedSupportsPointer nativePointer, 
			final byte[] name, 
			final int flags,
			final byte[][] paramKeys, 
			final byte[][] paramValues,
			final byte[] baseUrl, 
			final String url, 
			final String userAgent) {

		if (!securityEnabled) {
			return null;
		}

		final StreamHandlerRegistry registry = StreamHandlerRegistry.getInstance();
		registry.setCookie(url, userAgent);

		final AppletDescriptor descriptor = new AppletDescriptor(name, flags, paramKeys, paramValues, baseUrl);
		return new AppletPluginInstance(new PointerHolder(nativePointer), descriptor);
	}

	public static void updateSecurity(final int permissionLevel) {
		boolean enableSecurity;
		boolean installSecurity;

		switch (permissionLevel) {
		case 1:
			enableSecurity = true;
			installSecurity = true;
			break;
		case 2:
			enableSecurity = true;
			installSecurity = false;
			break;
		default:
			enableSecurity = false;
			installSecurity = false;
			break;
		}

		if (installSecurity) {
			AppletPluginInstance.installSecurityManager();
		}
		
		securityEnabled = enableSecurity;
	}

	private static void installSecurityManager() {
		Policy.setPolicy(new AppletPolicy());
		System.setSecurityManager(new AppletSecurity());
	}
}
