/*
 * Synchronized wrapper around WeakValueMap that maps target objects to their UserObject. getOrAdd
 * keeps the first wrapper stored for a key, so a concurrent caller's extra wrapper is discarded.
 */
package com.melralix.server.dom.marshal;

class UserObjectCache {
    private final WeakValueMap weakMap = new WeakValueMap(null);
    private UserObjectCache() {
    }

    public synchronized UserObject get(Object key) {
        return (UserObject) weakMap.get(key);
    }
    public synchronized UserObject getOrAdd(Object key, UserObject value) {
        UserObject existing = get(key);
        if (existing != null) {
            return existing;
        }
        weakMap.put(key, value);
        return value;
    }

    UserObjectCache(AccessToken token) {
        this();
    }
}
