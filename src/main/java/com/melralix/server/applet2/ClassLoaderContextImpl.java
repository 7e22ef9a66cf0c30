/*
 * Adapts a plug-in class loader to ClassLoaderContext, so a finished worker loop can release it.
 */
package com.melralix.server.applet2;

/**
 * Releases a plug-in class loader.
 */
class ClassLoaderContextImpl implements ClassLoaderContext {

	private final PluginClassLoader loader;

	ClassLoaderContextImpl(final PluginClassLoader loader) {
		this.loader = loader;
	}

	public void release() {
		PluginClassLoader.release(loader);
	}
}
