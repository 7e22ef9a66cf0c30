/*
 * Map that holds keys weakly through a WeakHashMap and values through WeakReference, so an entry
 * vanishes once either side is collected. get removes an entry whose value has been cleared and
 * reports it as absent.
 */
package com.melralix.server.dom.marshal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

class WeakValueMap {
    private final Map map = new WeakHashMap();
    private WeakValueMap() {
    }

    public Object get(Object key) {
        WeakReference reference = (WeakReference) map.get(key);
        if (reference != null) {
            Object value = reference.get();
            if (value == null) {
                map.remove(key);
                return null;
            }
            return value;
        }
        return null;
    }
    public void put(Object key, Object value) {
        map.put(key, new WeakReference(value));
    }

    WeakValueMap(AccessToken token) {
        this();
    }
}
