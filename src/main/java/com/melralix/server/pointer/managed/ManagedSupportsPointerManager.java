/*
 * Wraps each SupportsPointer passed to manage in a new ManagedSupportsPointer that holds the
 * releaser created with this manager, so every wrapper from one manager shares it. getInstance
 * returns one static manager.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.PointerReleaser;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.pointer.SupportsPointer;

/**
 * A {@link SupportsPointerManager} that gives every
 * {@link ManagedSupportsPointer} it constructs a shared
 * {@link DefaultPointerReleaser}.
 * 
 */
public class ManagedSupportsPointerManager
        implements SupportsPointerManager
{
    private static final SupportsPointerManager INSTANCE =
            new ManagedSupportsPointerManager();
    /**
     * Created once per manager, so wrappers obtained through getInstance all share this releaser.
     */
    private final PointerReleaser store = new ThreadReleaser(null);

    @Override
    public ManagedSupportsPointer manage(SupportsPointer pointer)
    {
        return new ManagedSupportsPointer(pointer, store);
    }

    public static SupportsPointerManager getInstance()
    {
        return INSTANCE;
    }

	public static int counter = 0;
}
