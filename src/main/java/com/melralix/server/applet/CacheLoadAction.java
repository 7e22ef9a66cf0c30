package com.melralix.server.applet;

import java.security.PrivilegedAction;

final class CacheLoadAction implements PrivilegedAction {

	public Object run() {
		return DiskCache.loadInstance();
	}

}
