/*
 * Hands out one UserObject per target, building it on demand with the registry's
 * DomServicesForNative. UserObjectCache holds both target and wrapper weakly, so both can be
 * collected, after which the next request builds a fresh wrapper.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.util.Checks;

public class UserObjectRegistry {
    private final UserObjectCache cache = new UserObjectCache(null);
    private final DomServicesForNative services;
    // Shared control-flow flag, normally zero.
    public static int flowFlag;
    public UserObjectRegistry(DomServicesForNative services) {
        Checks.checkNotNull(services, decode(""));
        this.services = services;
    }
    /**
     * Keys compare by equals and hashCode, as in WeakHashMap, so equal targets share one
     * UserObject.
     */
    public UserObject getUserObject(Object target) {
        UserObject userObject = cache.get(target);
        if (userObject != null) {
            return userObject;
        }
        userObject = new UserObject(target, services);
        // If another thread stored a wrapper after the lookup above, getOrAdd returns that one and
        // this new instance is dropped.
        return cache.getOrAdd(target, userObject);
    }
	private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
