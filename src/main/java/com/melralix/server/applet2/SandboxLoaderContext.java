/*
 * Adapts a sandbox class loader to ClassLoaderContext; a worker loop calls release after its
 * thread has joined.
 */
package com.melralix.server.applet2;

/**
 * Releases a sandbox class loader.
 */
class SandboxLoaderContext implements ClassLoaderContext {

	private final AppletSandboxClassLoader loader;

	SandboxLoaderContext(final AppletSandboxClassLoader loader) {
		this.loader = loader;
	}

	public void release() {
		AppletSandboxClassLoader.releaseLoader(loader);
	}
}
