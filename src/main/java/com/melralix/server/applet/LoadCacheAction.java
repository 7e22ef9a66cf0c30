package com.melralix.server.applet;

import java.security.PrivilegedAction;

/**
 * Loads the applet resource cache (or makes a new one) with the rights of the browser's code.
 */
final class LoadCacheAction implements PrivilegedAction {

    /**
     * Returns ResourceCache.getCache() as is, for use with doPrivileged.
     */
    public Object run() {
        return ResourceCache.getCache();
    }
}
