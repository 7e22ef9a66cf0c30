package com.melralix.server.applet2.b;

import com.melralix.swing.applet.CustomStreamHandlerFactory;

import java.net.URL;

/**
 * Installs a stream handler factory for every URL; the JVM takes one only once, a second
 * install throws an Error.
 */
class FactoryInstaller {

	void install(final CustomStreamHandlerFactory factory) {
		// The JVM accepts one factory per process. A second call throws an Error, which the
		// registries turn into IllegalStateException.
		URL.setURLStreamHandlerFactory(factory);
	}
}
