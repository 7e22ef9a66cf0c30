/*
 * Wraps SupportsPointer values in managed objects that all share the one ThreadReleaser this
 * manager builds, so each pointer is released through it once its wrapper is finalized.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.SupportsPointer;

public class DefaultSupportsPointerManager implements SupportsPointerManager {
    private static final SupportsPointerManager INSTANCE = new DefaultSupportsPointerManager();

    private final Releaser releaser;
    public static boolean trace;

    public DefaultSupportsPointerManager() {
        // The null marker only selects the constructor that can reach ThreadReleaser's private
        // one; its value is ignored.
        this.releaser = new ThreadReleaser(null);
    }

    public ManagedSupportsPointer create(SupportsPointer ptr) {
        return new ManagedSupportsPointer(ptr, this.releaser);
    }

    public static SupportsPointerManager getInstance() {
        return INSTANCE;
    }
}
